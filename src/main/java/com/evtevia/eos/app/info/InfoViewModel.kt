/*
 * Supplies the info screen's bound values: app version, current corporate alias and language, the
 * most recent logged-in user for that corporate, and build-type-dependent colour and visibility
 * for the server change area. fetchLastLoginuserOfCorporate subscribes to the user repository and
 * fills the user fields, or hides the login area. A long press on the corporate name is emitted as
 * a one-shot InfoAction. serverChangeCount is a text counter that the activity compares against
 * its threshold. Every getter and the fetch read ServerManager through context, so setContext has
 * to run before them.
 */
package com.evtevia.eos.app.info

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.CookieManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtevia.eos.BuildConfig
import com.evtevia.eos.R
import com.evtevia.eos.base.BaseViewModel
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.dimension.remote.CorporateDTO
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.InfoRepository
import com.evtevia.eos.util.mvvm.SingleLiveEvent

/**
 * Backs the info screen. context is swapped for the activity's base context through setContext.
 */
class InfoViewModel(var infoRepository: InfoRepository,
                    var context: Context,
                    var userRepository: UserRepository)
    : BaseViewModel() {

    sealed class InfoAction {
        class OnLogOut : InfoAction()
        class OnLongClickCorpName(val corporateDTO: CorporateDTO) : InfoAction()
    }

    /**
     * Set by ActInfo to itself in onCreate.
     */
    var navigator: InfoNavigator? = null
    private val versionName = MutableLiveData<String>()
    private val versionCode = MutableLiveData<String>()
    private val serverChangeAreaVisible = MutableLiveData<Int>()
    // One LiveData per bound value: the binding observes each, so a shared one re-binds every frame.
    private val serverChangeAreaBackground = MutableLiveData<Int>()
    private val serverChangeAreaText = MutableLiveData<Int>()
    /**
     * The count is kept as a String. addCount parses it with toInt and writes the sum back as
     * text. The initial "0" is posted, so it arrives on the main thread after construction.
     */
    val serverChangeCount = MutableLiveData<String>().apply { postValue("0") }

    private val userName = MutableLiveData<String>()

    private val userId = MutableLiveData<String>()
    private val loginVisible = MutableLiveData<Int>()
    private val lang = MutableLiveData<String>()
    private val userCorpName = MutableLiveData<String>()
    /**
     * Filled by fetchLastLoginuserOfCorporate. onLongClickCorpName emits nothing while this is
     * null.
     */
    private var curCorporateDTO: CorporateDTO? = null

    private val infoAction = SingleLiveEvent<InfoAction>()
    fun infoAction(): LiveData<InfoAction> {
        return infoAction
    }

    fun fetchLastLoginuserOfCorporate() {
        // 사용자정보 불러오기
        val curCorporate = ServerManager.getCurrentCorporate(context)
        curCorporateDTO = curCorporate
        val corpId = curCorporate.companyId
        // 언어 설정
        lang.value = curCorporate.lang

        // The subscription is added to dispos so that onCleared can release it.
        dispos.add(userRepository.getLastUserOfCorporateFlowable(corpId)
                .doOnError { it.printStackTrace() }
                .subscribe({ list ->
                    if (list.isEmpty()) {
                        // An empty result hides the login area. Otherwise only list[0] is read, as
                        // the most recent user.
                        loginVisible.value = View.GONE
                    } else {
                        // 최근 로그인 사용자 정보 업데이트
                        val user = list[0]
                        // A user whose token fails isAvailableUserToken counts as no user. The
                        // login area is hidden, and the name and id fields keep whatever they held
                        // before.
                        if (userRepository.isAvailableUserToken(user.accessToken)) {
                            loginVisible.value = View.VISIBLE
                            userName.value = user.name
                            userId.value = user.login
                            userCorpName.value = ServerManager.getCurrentCorporate(context).corporateAlias
                        } else {
                            loginVisible.value = View.GONE
                        }
                    }
                }, { it.printStackTrace() }))
    }

    /**
     * Re-reads the version name on every call and returns the same LiveData instance.
     */
    fun versionName(): MutableLiveData<String> {
        versionName.value = infoRepository.getAppVersionName(context)
        return versionName
    }

    /**
     * Sets the LiveData as a side effect, but returns the plain value.
     */
    fun versionCode(): String? {
        versionCode.value = infoRepository.getAppVersionCode(context)
        return versionCode.value
    }

    fun appCorpName(): String {
        return ServerManager.getCurrentCorporate(context).corporateAlias
    }

    fun userCorpName(): MutableLiveData<String> {
        return userCorpName
    }

    fun userId(): MutableLiveData<String> {
        return userId
    }

    fun loginVisible(): MutableLiveData<Int> {
        return loginVisible
    }

    fun lang(): MutableLiveData<String> {
        return lang
    }

    /**
     * Returning false reports the long click as not consumed.
     */
    fun onLongClickCorpName(): Boolean {
        curCorporateDTO?.let {
            infoAction.postValue(InfoAction.OnLongClickCorpName(it))
        }
        return false
    }

    fun addCount(cnt : Int) {
        // For example, a value of "2" with cnt 1 posts "3". Because postValue lands later on the
        // main thread, .value still holds the old count until then, so two calls in a row both
        // start from "2".
        this.serverChangeCount.postValue((serverChangeCount.value?.toInt()?.plus(cnt)).toString())
    }

    /**
     * Release builds get 0, other builds the colorPrimary colour.
     */
    fun serverChangeAreaBackgroundColor() : MutableLiveData<Int> {
        if (BuildConfig.BUILD_TYPE == "release") {
            serverChangeAreaBackground.value = 0
        } else {
            serverChangeAreaBackground.value = ContextCompat.getColor(context, R.color.colorPrimary)
        }
        return serverChangeAreaBackground
    }

    fun serverChangeAreaTextColor() : MutableLiveData<Int> {
        // Release builds get 0; other builds get black text.
        if (BuildConfig.BUILD_TYPE == "release") {
            serverChangeAreaText.value = 0
        } else {
            serverChangeAreaText.value = Color.BLACK
        }
        return serverChangeAreaText
    }

    fun visibleByServerType() : MutableLiveData<Int> {
        // Release builds hide the server change area; all other build types show it.
        if (BuildConfig.BUILD_TYPE == "release") {
            serverChangeAreaVisible.value = View.GONE
        } else {
            serverChangeAreaVisible.value = View.VISIBLE
        }
        return serverChangeAreaVisible
    }

    fun clearCache() {
        // Session cookies are removed only after removeAllCookies reports success through its
        // callback.
        CookieManager.getInstance().removeAllCookies { value: Boolean ->
            if (value) {
                CookieManager.getInstance().removeSessionCookies { }
            }
        }
    }

    override fun onCleared() {
        // Releases the repository subscription before the view model goes away.
        dispos.clear()
        super.onCleared()
    }

    /**
     * Replaces the injected context and returns the new one.
     */
    fun setContext(baseContext: Context): Context {
        context = baseContext
        return context
    }
}
