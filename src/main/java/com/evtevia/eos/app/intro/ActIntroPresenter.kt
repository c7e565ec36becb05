/*
 * Runs the intro screen. initIntro fetches remote config and merges its enabled company entries
 * into the default company list. It stores that list and any LNB and agent settings, then shows a
 * remote alert, shows the company list, or resumes the saved company. startCorporate saves the
 * chosen company and builds one Retrofit instance for its endpoint. It hands the four API
 * interfaces to the shared service holders, then decides on a background thread whether a silent
 * web login runs before the main screen opens. Database writes go through ioThread, so they may
 * finish after the view has been told what to show.
 */
package com.evtevia.eos.app.intro

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.evtevia.eos.api.interceptor.AuthorizationInterceptor
import com.evtevia.eos.api.interceptor.TokenSetterInterceptor
import com.evtevia.eos.api.retrofit.EndpointAPI
import com.evtevia.eos.api.retrofit.EndpointAPIService
import com.evtevia.eos.api.retrofit.IdpAPI
import com.evtevia.eos.api.retrofit.IdpAPIService
import com.evtevia.eos.api.retrofit.MediaAPI
import com.evtevia.eos.api.retrofit.MediaAPIService
import com.evtevia.eos.api.retrofit.WebAppAPI
import com.evtevia.eos.api.retrofit.WebAppAPIService
import com.evtevia.eos.base.Presenter
import com.evtevia.eos.db.FluxDatabase
import com.evtevia.eos.db.SharedPreferenceHelper
import com.evtevia.eos.db.entity.LnbConfigEntity
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.di.runtimeAssembleRetrofit
import com.evtevia.eos.dimension.crashlytics.CrashlyticsManager
import com.evtevia.eos.dimension.remote.CorporateDTO
import com.evtevia.eos.dimension.remote.RemoteAgentDTO
import com.evtevia.eos.dimension.remote.RemoteConfig
import com.evtevia.eos.dimension.remote.RemoteDTO
import com.evtevia.eos.hybrid.WebViewLogin
import com.evtevia.eos.hybrid.jto.LoginJTO
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.InfoRepository
import com.evtevia.eos.util.MapperUtil
import com.evtevia.eos.util.ext.ioThread
import com.evtevia.eos.util.ext.mainThread
import com.evtevia.eos.util.security.AndroidRsaCipherHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The API service holders are changed in place by startCorporate, so every other holder of these
 * same instances sees the new company's endpoint afterwards.
 */
class ActIntroPresenter(
    var fluxDatabase: FluxDatabase,
    var context: Context,
    var idpAPIService: IdpAPIService,
    var endpointAPIService: EndpointAPIService,
    var webAppAPIService: WebAppAPIService,
    var mediaAPIService: MediaAPIService,
    var remoteConfig: RemoteConfig,
    var infoRepository: InfoRepository,
    val crashlyticsManager: CrashlyticsManager,
    var userRepository: UserRepository
) : Presenter<ActIntroView> {
    private lateinit var actIntroView: ActIntroView
    /**
     * Holds only the remote config subscription; once destroy disposes it, any later add disposes
     * the new subscription at once.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Must run before initIntro, onStart or startCorporate, since each of them uses the lateinit
     * actIntroView.
     */
    override fun attachView(view: ActIntroView) {
        actIntroView = view
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun detachView() {

    }

    override fun onResume() {

    }

    override fun destroy() {
        compositeDisposable.dispose()
    }

    override fun notConnectNetworking() {

    }

    /**
     * Replaces the context later used for preferences, toasts and WebViewLogin, and returns it so
     * the caller can use it directly.
     */
    fun setContext(baseContext: Context): Context {
        this.context = baseContext
        return this.context
    }

    fun initIntro() {
        remoteConfig.init()
        actIntroView.progress(View.VISIBLE)

        // subscribeOn places the subscription on the Android main thread, and both callbacks below
        // touch the view and show a Toast directly.
        compositeDisposable.add(
            // (1) 회사 목록 받음
            remoteConfig.fetchConfigSingle(context, infoRepository.getAppVersionName(context))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                // (2) 회사 메타 정보 디비 업데이트 및 회사 메타 정보 매핑
                { remoteDTO: RemoteDTO ->
                    val mixedCorporateList: List<CorporateDTO>? = checkCorporateUrls(ServerManager.defaultCorporateUrlList().toMutableList(), remoteDTO.remoteCorporateUrlList)
                    // The merged list replaces every stored company row, so a company found only
                    // in the remote list is never stored, because checkCorporateUrls only replaces
                    // default entries and never appends.
                    insertCorporateUrlConfig(mixedCorporateList as ArrayList<CorporateDTO>)
                    remoteDTO.lnbConfigEntity?.let {
                        insertLnbConfig(it)
                    }
                    remoteDTO.remoteAgentDTO?.let {
                        insertAgentConfig(context, it)
                    }
                    // A remote alert takes precedence: the view gets the alert together with the
                    // merged list, and onStart runs only when remoteAlertDTO is null.
                    remoteDTO.remoteAlertDTO?.let {
                        actIntroView.onRemoteIntroAlert(it, mixedCorporateList)
                    } ?: onStart(
                        ServerManager.isSelectedCorporate(context),
                        mixedCorporateList
                    )
                },
                { error ->
                    // 리모트 컨피그 통신을 실패할 경우에도 기본 컨피그 파일에 등록된 기업 목록은 보여주도록 한다.
                    // 리모트 컨피그 통신 실패시 기본 회사 정보를 제외한 나머지 회사 정보는 디비에 저장하는 것을 취소한다.
                    val defaultCorporate = ServerManager.defaultCorporateUrlList()
                    // On failure only the default companies are stored, and the view gets that
                    // list directly without going through onStart, so a saved company is not
                    // resumed.
                    insertCorporateUrlConfig(defaultCorporate as ArrayList<CorporateDTO>)
                    error.printStackTrace()

                    crashlyticsManager.logException(error)
                    actIntroView.showCorporateUrlList(ServerManager.defaultCorporateUrlList())
                    Toast.makeText(context, "Please use it after checking the internet status.", Toast.LENGTH_LONG).show();
                }
            )
        )
    }

    // 회사 리스트 조작하는 부분
    private fun checkCorporateUrls(defaultCorporateUrls:MutableList<CorporateDTO> , remoteCorporateUrlList: List<CorporateDTO>?): List<CorporateDTO>{
        /*
         * 기본 회사 목록의 각 항목을 같은 회사 ID 를 가진 활성화된 리모트 컨피그 항목으로 교체한다.
         * */
        defaultCorporateUrls.forEachIndexed { i, defaultCorp -> remoteCorporateUrlList?.forEach{ remoteCorp ->
            if(remoteCorp.enable && defaultCorp.companyId == remoteCorp.companyId) {
                // Example: defaults A(id 1), B(id 2) and remote B'(id 2, enabled), C(id 3) give A,
                // B'; a disabled B' leaves B in place and C is dropped. If several enabled remote
                // entries share an id, the last one wins, and a null remote list leaves the
                // defaults unchanged.
                defaultCorporateUrls[i] = remoteCorp
            }
        }}
        // The result is the same mutable list that was passed in, changed in place.
        return defaultCorporateUrls
    }


    /**
     * A null list goes straight to showCorporateUrlList, because firstOrNull is skipped and the
     * elvis branch runs.
     */
    fun onStart(isSelectedCorporate: Boolean, mixedCorporateList: List<CorporateDTO>?) {
        /*
        1. 현재 기업이 선택된 상태인가?
            - YES => 현재 기업 정보를 mixed corporate list 에서 추출해서 처리한다.
            - NO => 아래 2번을 수행한다.
        2. 회사 목록을 보이도록 처리한다.
         */
        if (isSelectedCorporate) {
            // Example: the saved company has id 2 and the merged list holds an entry with id 2, so
            // startCorporate runs with that merged entry and its possibly remote URLs rather than
            // the saved copy.
            val currentCorporate = ServerManager.getCurrentCorporate(context)
            // If the saved company is not in the list, the list is shown to choose again.
            mixedCorporateList?.firstOrNull { corporateEntity -> corporateEntity.companyId == currentCorporate.companyId }
                ?.let {
                    // A null view is passed, so startMainActivity gets no animation start target.
                    startCorporate(null, it)
                } ?: actIntroView.showCorporateUrlList(mixedCorporateList)
        } else {
            // 회사 목록을 리모트 컨피그 목록으로 변경하여 매개변수로 보낸다.
            actIntroView.showCorporateUrlList(mixedCorporateList)
        }
    }

    fun startCorporate(animStartTargetView: View?, corporate: CorporateDTO) {

        // The company is saved first, so the next onStart resumes it even if the later login
        // fails.
        ServerManager.setCurrentCorporate(context, corporate)

        val sEndpointUrl = corporate.endpointUrl
        val sWebAppUrl = corporate.webUrl

        val tokenSetterInterceptor = TokenSetterInterceptor(userRepository)
        // One Retrofit instance on the endpoint URL serves all four APIs, and the authorization
        // interceptor receives idpAPIService, whose idpAPI is replaced on the next line.
        val retrofit = runtimeAssembleRetrofit(
            sEndpointUrl, AuthorizationInterceptor(idpAPIService, userRepository),
            tokenSetterInterceptor
        )
        idpAPIService.idpAPI = retrofit.create(IdpAPI::class.java)
        endpointAPIService.endpointAPI = retrofit.create(EndpointAPI::class.java)
        webAppAPIService.webAppAPI = retrofit.create(WebAppAPI::class.java)
        mediaAPIService.mediaAPI = retrofit.create(MediaAPI::class.java)

        SharedPreferenceHelper.setCurrentEndpointURL(context, sEndpointUrl)

        // Every branch ends in startMainActivity. When autoLogin is on and the stored token has
        // expired, a silent web login is tried first, and a failed login still opens the main
        // screen.
        ioThread {
            // The last user stored for this company decides the path: no user, a token that is
            // still valid, or autoLogin switched off each open the main screen at once.
            val userEntity = userRepository.getLastUserOfCorporate(corporate.companyId)
            if (userEntity == null) {
                actIntroView.startMainActivity(animStartTargetView, Bundle())
            } else {
                if (userRepository.isAvailableUserToken(userEntity.accessToken)) {
                    actIntroView.startMainActivity(animStartTargetView, Bundle())
                } else {
                    if (userEntity.autoLogin) {
                        // WebViewLogin is created and driven on the main thread, as Android
                        // WebView requires.
                        mainThread {
                            val pw = userEntity.password
                            // The stored password is decrypted only here, right before it goes to
                            // the web login.
                            val decryptPw = AndroidRsaCipherHelper.decrypt(pw)
                            val webViewLogin = WebViewLogin(context)
                            webViewLogin.init()
                            // The timeout is 8 * 1000 = 8000 ms, and the login page is the company
                            // web URL followed by /idp/login.
                            webViewLogin.setTimeout(8 * 1000L)
                            webViewLogin.login(
                                sWebAppUrl + "/idp/login",
                                userEntity.login,
                                decryptPw,
                                object : WebViewLogin.LoginSuccessListener {
                                    override fun isloginSuccess(jsLoginMto: LoginJTO) {
                                        // The member lookup blocks, so it runs off the main
                                        // thread. If the body is null, nothing is stored, and the
                                        // main screen opens all the same.
                                        ioThread {
                                            val memberInfoJTO = endpointAPIService.getMemberBlockingGet(jsLoginMto)
                                                .body()
                                            memberInfoJTO?.let {
                                                // The autoLogin flag passed on is always true on
                                                // this path, since this branch runs only when it is
                                                // set.
                                                userRepository.appLogin(
                                                    jsLoginMto,
                                                    it,
                                                    userEntity.autoLogin
                                                )
                                            }
                                            actIntroView.startMainActivity(
                                                animStartTargetView,
                                                Bundle()
                                            )
                                        }
                                    }

                                    // The state string is ignored, and the main screen opens
                                    // without appLogin being called, so the expired user entry
                                    // stays as stored.
                                    override fun loginFail(state: String) {
                                        actIntroView.startMainActivity(
                                            animStartTargetView,
                                            Bundle()
                                        )
                                    }
                                })
                        }
                    } else {
                        actIntroView.startMainActivity(animStartTargetView, Bundle())
                    }
                }
            }
        }
    }

    /**
     * Clearing and inserting run in that order inside one background block, so once the block ends
     * the table holds only the new rows.
     */
    fun insertCorporateUrlConfig(corporateDTOList: ArrayList<CorporateDTO>) {
        ioThread {
            fluxDatabase.corporateDAO.clearAll()
            fluxDatabase.corporateDAO.insertAll(
                MapperUtil.toEntity(corporateDTOList)
            )
        }
    }

    /**
     * Follows the same clear-then-insert order as the company list but inserts row by row, and an
     * empty list leaves the table empty.
     */
    fun insertLnbConfig(lnbConfigEntitys: ArrayList<LnbConfigEntity>) {
        ioThread {
            fluxDatabase.lnbDAO.clearAll()
            for (entity in lnbConfigEntitys) {
                fluxDatabase.lnbDAO.insert(entity)
            }
        }
    }

    /**
     * Unlike the two database writers, this writes to shared preferences right away on the calling
     * thread, storing the agent value and its enable flag.
     */
    fun insertAgentConfig(context: Context, remoteAgentDTO: RemoteAgentDTO) {
        SharedPreferenceHelper.setAgent(context, remoteAgentDTO.agent)
        SharedPreferenceHelper.setForceAgentEnable(context, remoteAgentDTO.enable)
    }
}
