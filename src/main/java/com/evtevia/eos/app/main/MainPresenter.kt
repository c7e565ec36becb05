/*
 * Presenter for the main screen that tells MainView which page to load, routes push payloads and
 * handles login, logout and file links. startInit loads the URL passed in the intent, or else the
 * current corporate's web URL, which it also stores in shared preferences. It then loads the LNB
 * config inside ioThread and routes any push payload in the intent to one of the view's landing
 * methods. mainView is set only by attachView, so attachView must run before startInit,
 * handlePush, loginPageLoadFinished or clickGNBNoti. Work inside ioThread blocks reaches the view
 * later, usually through mainThread.
 */
package com.evtevia.eos.app.main

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.api.retrofit.EndpointAPIService
import com.evtevia.eos.base.Presenter
import com.evtevia.eos.db.FluxDatabase
import com.evtevia.eos.db.SharedPreferenceHelper
import com.evtevia.eos.define.ExtraKey
import com.evtevia.eos.define.LandingType
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.dimension.analysis.AnalyticsEventTracker
import com.evtevia.eos.dimension.crashlytics.CrashlyticsManager
import com.evtevia.eos.dimension.messsage.dto.PushDataDTO
import com.evtevia.eos.hybrid.jto.LoginJTO
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.MapperUtil
import com.evtevia.eos.util.ext.ioThread
import com.evtevia.eos.util.ext.mainThread
import com.evtevia.eos.util.security.AndroidRsaCipherHelper
import java.net.URLEncoder

class MainPresenter(
    val context: Context,
    var analyticsEventTracker: AnalyticsEventTracker,
    var crashlyticsManager: CrashlyticsManager,
    var endpointModel: EndpointAPIService,
    var fluxDatabase: FluxDatabase,
    var userRepository: UserRepository
) : Presenter<MainView>
{
    /**
     * Reading this before attachView throws UninitializedPropertyAccessException. detachView
     * leaves it set, so ioThread callbacks that finish later still call the old view.
     */
    private lateinit var mainView: MainView

    override fun attachView(view: MainView)
    {
        mainView = view
    }

    override fun detachView() { /*nothing*/
    }

    fun loginSuccess(loginJTO: LoginJTO)
    {
        // Both failure paths end in the same long toast: a non-successful response, and a
        // successful one whose body is null.
        val memberDTOResponse = endpointModel.getMemberBlockingGet(loginJTO)
        if (memberDTOResponse.isSuccessful)
        {
            val memberDTO = memberDTOResponse.body()
            if (memberDTO != null)
            {
                // These run only with a non-null member: device registration, then local login
                // with the flag passed as true, then crash and analytics identity.
                endpointModel.registDeviceAPI(loginJTO, memberDTO)
                userRepository.appLogin(loginJTO, memberDTO, true)
                crashlyticsManager.updateUserIdentifier(loginJTO.username, memberDTO.name)
                analyticsEventTracker.loginUser("loginSuccess")
            }
            else
            {
                Toast.makeText(context, "login Fail retry Again", Toast.LENGTH_LONG).show()
            }
        }
        else
        {
            Toast.makeText(context, "login Fail retry Again", Toast.LENGTH_LONG).show()
        }
    }

    override fun destroy()
    {
        endpointModel.destroy()
    }

    override fun notConnectNetworking() { /*nothing*/
    }

    override fun onResume() { /*nothing*/
    }

    /**
     * 스펙:
     * 1) 위에서 추출한 url을 일단 onInitComplete() 콜백에 전달한다
     *
     * @param context
     */
    fun startInit(context: Context, intent: Intent)
    {
        // Intent 확인
        // 1) 특정 웹페이지를 로드해야 하는 경우가 있다.
        val specifiedUrl = intent.getStringExtra(MainActivity.EXTRA_SPECIFIED_URL)
        // A blank extra such as "  " counts as absent and falls back to the corporate's default
        // URL.
        if (specifiedUrl == null || specifiedUrl.isBlank())
        {
            // NORMAL
            val currentCorporate = ServerManager.getCurrentCorporate(context)
            val currentURL = currentCorporate.webUrl
            // The URL is stored before the view is told, so code the view runs on init can already
            // read it.
            SharedPreferenceHelper.setCurrentURL(context, currentURL)
            mainView.onInitComplete(MainActivity.MODE_DEFAULT_URL, currentURL)
        }
        else
        {
            // SHOW SPECIFIC PAGE
            mainView.onInitComplete(MainActivity.MODE_SPECIFIED_URL, specifiedUrl)
        }

        // This runs in both modes. Unlike the other ioThread blocks here, it passes the result to
        // the view directly, without mainThread.
        ioThread { mainView.onLnbConfigInserted(fluxDatabase.lnbDAO.getAllLnbConfig()) }

        // 2) 푸시를 통해 실행된 경우가 있다
        val pushDataDTO = intent.getSerializableExtra(ExtraKey.DataDTO.name) as? PushDataDTO

        // pushDataDTO check
        if (pushDataDTO != null)
        {
            // Push routing runs after onInitComplete, so the view already has its start URL when a
            // landing call arrives.
            handlePush(pushDataDTO)
        }
    }

    /**
     * 스펙:
     * 1) 앱 로그아웃을 진행한다
     *
     *
     * @param autoLogin
     */
    fun appLogout(autoLogin: Boolean)
    {
        userRepository.appLogout(autoLogin)
    }

    /**
     * 스펙:
     * 1) 로그인페이지가 로딩되었을 때 이 메서드를 호출하도록 한다.
     * 2) 현재 회사의 마지막 사용자 정보를 로컬 디비로부터 조회한다. 사용자 정보가 없는 경우, 종료한다.
     * 3) 그 사용자의 autoLogin 플래그가 true인 경우, 비밀번호를 복호화하여 로그인페이지 필드를 채운다.
     * 4) 반대의 경우, 종료한다.
     */
    fun loginPageLoadFinished()
    {
        ioThread {
            val lastUserOfCorporate = userRepository.getLastUserOfCorporate()
            if (lastUserOfCorporate != null)
            {
                // The login fields are filled only when a last user exists and has autoLogin set.
                // Otherwise nothing reaches the view.
                if (lastUserOfCorporate.autoLogin)
                {
                    mainThread {
                        // The stored password is decrypted inside the mainThread block, just
                        // before the fields are filled.
                        val plainPasswd = AndroidRsaCipherHelper.decrypt(lastUserOfCorporate.password)
                        mainView.fillLoginPageFieldWhenAutoLogin(lastUserOfCorporate.login, plainPasswd)
                    }
                }
            }
        }
    }

    /**
     * 스펙:
     * 1) click gnb noti button event, 로그인 여부를 전달한다
     */
    fun clickGNBNoti()
    {
        ioThread {
            // The login state is read inside ioThread, and the answer is passed to the view
            // through mainThread.
            val loggedin = userRepository.isLoggedin()
            mainThread {
                mainView.onClickedGNBNoti(loggedin)
            }
        }
    }

    /**
     * Matches landingType against the LandingType values. A LIST type or an unknown type both open
     * the push list, and the three web types forward requireLoginPage and targetUrl as given. Any
     * exception thrown by a view call is logged to Crashlytics and printed, not rethrown, so
     * startInit still returns normally.
     */
    private fun handlePush(dataDTO: PushDataDTO)
    {
        try
        {
            val landingType = dataDTO.landingType
            if (landingType == LandingType.LIST.value)
            {
                mainView.landingPushList(dataDTO)
            }
            else if (landingType == LandingType.MAIN_WEBVIEW.value)
            {
                val requireLoginPage = dataDTO.requireLoginPage
                val targetUrl = dataDTO.targetUrl
                mainView.landingMainWebView(requireLoginPage, targetUrl)
            }
            else if (landingType == LandingType.EXTERNAL_WEBVIEW.value)
            {
                val requireLoginPage = dataDTO.requireLoginPage
                val targetUrl = dataDTO.targetUrl
                mainView.landingExternalBrowser(requireLoginPage, targetUrl)
            }
            else if (landingType == LandingType.NEW_WEBVIEW.value)
            {
                val requireLoginPage = dataDTO.requireLoginPage
                val targetUrl = dataDTO.targetUrl
                mainView.landingNewWebView(requireLoginPage, targetUrl)
            }
            else
            {
                mainView.landingPushList(dataDTO)
            }
        }
        catch (e: Exception)
        {
            crashlyticsManager.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Errors from MapperUtil or URLEncoder propagate to the caller.
     */
    @Throws(Throwable::class)
    fun getPdfUrl(purchaseOrderDTO: PurchaseOrderDTO):String
    {
        val treatmentSurgicalGuideFile = MapperUtil.getTreatmentSurgicalGuideFile(purchaseOrderDTO)
        // For example, endpoint E, hashKey "k1" and name "guide 1.pdf" give
        // E/eos/api/files/k1?filename=guide+1.pdf, because URLEncoder writes a space as "+".
        return ServerManager.getCurrentCorporate(context).endpointUrl + "/eos/api/files/" + treatmentSurgicalGuideFile.hashKey + "?filename=" + URLEncoder.encode(treatmentSurgicalGuideFile.name, "UTF-8")
    }

    @Throws(Throwable::class)
    fun getFileName(purchaseOrderDTO: PurchaseOrderDTO):String
    {
        val treatmentSurgicalGuideFile = MapperUtil.getTreatmentSurgicalGuideFile(purchaseOrderDTO)
        // Returns the raw, unencoded name from the same file that getPdfUrl uses.
        return treatmentSurgicalGuideFile.name
    }
}
