/*
 * Holds the login form's state and signs the user in when asked. The username and password
 * handlers store each value and recompute whether login is enabled. tryLogin starts two
 * independent sign-ins with the same credential. The native one runs on an IO thread: it gets a
 * token, loads the member, activates the member if needed, registers this device and saves the
 * session, then sends a success event on the main thread. Any failure sets an error message
 * instead, and init should run first so the success event carries the return target.
 */
package com.evtevia.eos.app.login

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.evtevia.eos.api.dto.AccessTokenDTO
import com.evtevia.eos.api.dto.CredentialDTO
import com.evtevia.eos.api.retrofit.EndpointAPIService
import com.evtevia.eos.api.retrofit.IdpAPIService
import com.evtevia.eos.api.vm.MemberDeviceDTO
import com.evtevia.eos.api.vm.TryLoginVM
import com.evtevia.eos.base.BaseViewModel
import com.evtevia.eos.db.SharedPreferenceHelper
import com.evtevia.eos.define.MemberState
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.hybrid.WebViewLogin
import com.evtevia.eos.hybrid.jto.LoginJTO
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.DLog
import com.evtevia.eos.util.DeviceUtil
import com.evtevia.eos.util.ext.mainThread
import com.evtevia.eos.util.mvvm.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

class FmtLoginViewModel(
    val handle: SavedStateHandle,
    val context: Context,
    val userRepository: UserRepository,
    val idpService: IdpAPIService,
    val endpointService: EndpointAPIService
) : BaseViewModel() {

    /**
     * The return target: set in init, passed back inside LoginSuccess, and cleared in onCleared.
     */
    private var returnBundle: Bundle? = null
    private var returnTag: String? = null

    private val _state = MutableLiveData<LoginState>()
    val state: LiveData<LoginState>
        get() = _state

    private val _event = SingleLiveEvent<LoginEvent>()
    val event: LiveData<LoginEvent>
        get() = _event

    private val _username = MutableLiveData<String>()
    val username: LiveData<String>
        get() = _username

    private val _password = MutableLiveData<String>()
    val password: LiveData<String>
        get() = _password

    /**
     * Starts false, so login stays disabled until both fields hold text.
     */
    private val _loginEnable = MutableLiveData<Boolean>(false)
    val loginEnable: LiveData<Boolean>
        get() = _loginEnable

    /**
     * Defaults to true; the save step reads it with !!, which relies on this initial value.
     */
    private val _isAutoLogin = MutableLiveData<Boolean>(true)
    val isAutoLogin: LiveData<Boolean>
        get() = _isAutoLogin

    private val _errMessage = MutableLiveData<String>()
    val errMessage: LiveData<String>
        get() = _errMessage

    /**
     * Call before tryLogin, or LoginSuccess will carry a null tag and bundle.
     */
    fun init(returnFmtTag: String?,  returnBundle: Bundle?) {
        _state.value = LoginState.InitView()
        this.returnBundle = returnBundle
        this.returnTag = returnFmtTag
    }

    fun onUserNameChanged(t: CharSequence, start: Int, before: Int, count: Int) {
        _username.value = t.toString()
        // Both handlers recompute the flag from both values, so clearing either field, for example
        // the password, disables login at once.
        _loginEnable.value = !username.value.isNullOrEmpty() && !password.value.isNullOrEmpty()
    }

    fun onPasswordChanged(t: CharSequence, start: Int, before: Int, count: Int) {
        _password.value = t.toString()
        _loginEnable.value = !username.value.isNullOrEmpty() && !password.value.isNullOrEmpty()
    }

    fun onAutoLoginCheckedChanged(isChecked :Boolean) {
        _isAutoLogin.value = isChecked
    }

    fun tryLogin() {
        // Checked again because tryLogin does not look at loginEnable; it also makes the !! below
        // hold.
        if (username.value.isNullOrEmpty() || password.value.isNullOrEmpty()) {
            return
        }
        val credential = CredentialDTO(
            username.value!!,
            password.value!!
        )
        // The two logins are not chained: the web view login starts right away, and its outcome
        // does not affect the native result.
        loginNative(credential)
        loginWebView(credential)
    }

    private fun loginNative(credential: CredentialDTO) {
        dispos.add(
            idpService.getToken(credential)
                .subscribeOn(Schedulers.io())
                .map(object : io.reactivex.functions.Function<AccessTokenDTO, TryLoginVM> {
                    // Runs on the IO scheduler, so the nested calls block one after another with
                    // the same token, and anything thrown here reaches the error consumer.
                    override fun apply(it: AccessTokenDTO): TryLoginVM {
                        val token = it.access_token

                        val memberDTO = endpointService.getMember(token).blockingGet()
                        DLog.i("tryLogin :: getMember.name ${memberDTO.name}")

                        // Only a member that is not active is activated, using the member's own
                        // key. The result is only logged, so a failed activation still goes on to
                        // device registration.
                        if (memberDTO.currentState != MemberState.Active) {
                            val response = endpointService
                                .activate(token, memberDTO.activationKey)
                                .blockingGet()
                            DLog.i("tryLogin :: activate.isSuccessful : ${response.isSuccessful()}")
                        }

                        val pushKey = SharedPreferenceHelper.getDeviceToken(context)

                        val newMemberDeviceDto = MemberDeviceDTO()
                        newMemberDeviceDto.activated = true
                        newMemberDeviceDto.pushKey = pushKey
                        newMemberDeviceDto.memberId = memberDTO.id
                        newMemberDeviceDto.agentVersion = DeviceUtil.getAppVersionName(context)
                        // Replaces the member's device set with just this device before the member
                        // is sent to registDevice.
                        memberDTO.memberDevices = hashSetOf(newMemberDeviceDto)
                        val registDevice =
                            endpointService.registDevice(token, memberDTO).blockingGet()
                        DLog.i("tryLogin :: registDevice.isSuccessful : ${registDevice.isSuccessful()}")

                        // A failed registration is not an error here; it only skips the save and
                        // the success event further down.
                        return TryLoginVM(it, memberDTO, registDevice.isSuccessful())
                    }
                })
                .map(object : io.reactivex.functions.Function<TryLoginVM, TryLoginVM> {
                    @Throws(Throwable::class)
                    override fun apply(it: TryLoginVM): TryLoginVM {
                        // Still off the main thread, so the repository write does not block the
                        // UI; it reads password and isAutoLogin from their LiveData values.
                        if (it.isSuccessRegistDeviceAPI) {
                            val loginJTO = LoginJTO()
                            loginJTO.accessToken = it.accessTokenDTO.access_token
                            loginJTO.password = password.value
                            userRepository.appLogin(loginJTO, it.memberDTO, isAutoLogin.value!!)
                            DLog.i("tryLogin :: insert DB ")
                        }
                        return it
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<TryLoginVM> {
                    @Throws(Exception::class)
                    override fun accept(it: TryLoginVM) {
                        // Back on the main thread, so the event can be set through value.
                        if (it.isSuccessRegistDeviceAPI) {
                            _event.value = LoginEvent.LoginSuccess(returnTag, returnBundle)
                        } else {
                            DLog.i("기기 등록 실패 ")
                        }
                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(t: Throwable) {
                        t.printStackTrace()
                        // HTTP errors get a message chosen by status code, where 401 and 400 share
                        // a wording and 500 matches the fallback. An unknown host gets its own
                        // message, and every other error gets the generic one.
                        when (t) {
                            is HttpException -> {
                                when (t.code()) {
                                    401 -> _errMessage.value = "승인되지 않은 아이디 입니다."
                                    404 -> _errMessage.value = "고객정보를 찾지 못했습니다."
                                    500 -> _errMessage.value = "일시적 오류 입니다.\n서버관리자에게 문의 하세요."
                                    400 -> _errMessage.value = "승인되지 않은 아이디 입니다.(400)"
                                    else -> _errMessage.value = "일시적 오류 입니다.\n서버관리자에게 문의 하세요."
                                }
                            }
                            is UnknownHostException -> {
                                _errMessage.value = "법인 접속정보가 올바르지 않습니다.\n관리자에게 문의하세요."
                            }
                            else -> _errMessage.value = "일시적 오류 입니다.\n서버관리자에게 문의 하세요."
                        }
                    }
                })
        )
    }

    // Logs the web view into the IdP page on the main thread; the result is ignored
    private fun loginWebView(credential: CredentialDTO) = mainThread {
        val webViewLogin = WebViewLogin(context)
        webViewLogin.init()
        webViewLogin.setTimeout(8000L)
        webViewLogin.login(
            ServerManager.getCurrentCorporate(context).webUrl + "/idp/login",
            credential.username,
            credential.password,
            object : WebViewLogin.LoginSuccessListener {
                override fun isloginSuccess(jsLoginMto: LoginJTO) {
                }

                override fun loginFail(state: String) {
                }
            }
        )
    }

    /**
     * Drops the return target so the bundle is not kept after the view model ends.
     */
    override fun onCleared() {
        returnTag = null
        returnBundle = null
        super.onCleared()
    }
}
