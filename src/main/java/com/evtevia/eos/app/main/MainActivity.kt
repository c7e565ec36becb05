/*
 * Shows the app's web content in a WebView and connects it to an injected MainPresenter that runs
 * startup, login and navigation. onCreate attaches this activity to the presenter and calls
 * startInit. Once init completes, onInitComplete sets the mode, installs the web clients, the
 * JavaScript bridge, the drawer slide handling and a PDF event subscription, then loads the target
 * URL. The web clients, the drawer and the presenter all call back into this activity, which
 * forwards login events to the presenter and switches the progress bar and drawer lock. MODE
 * controls back-press exit and the tutorial, and onDestroy releases the presenter, WebView, drawer
 * and subscriptions.
 */
package com.evtevia.eos.app.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout

import com.evtevia.eos.EosApplication
import com.evtevia.eos.R
import com.evtevia.eos.app.info.ActInfo
import com.evtevia.eos.app.main.drawer.GNBDrawer
import com.evtevia.eos.app.pushlist.ActPushList
import com.evtevia.eos.app.setting.ActSetting
import com.evtevia.eos.base.BaseActivity
import com.evtevia.eos.db.FluxDatabase
import com.evtevia.eos.db.SharedObjectPreference
import com.evtevia.eos.db.entity.LnbConfigEntity
import com.evtevia.eos.dimension.analysis.AnalyticsEventTracker
import com.evtevia.eos.dimension.crashlytics.CrashlyticsManager
import com.evtevia.eos.dimension.messsage.dto.PushDataDTO
import com.evtevia.eos.hybrid.CustomWebViewClient
import com.evtevia.eos.hybrid.EOSJavaScriptInterface
import com.evtevia.eos.hybrid.FullscreenableChromeClient
import com.evtevia.eos.hybrid.WebViewStandAlone
import com.evtevia.eos.hybrid.jto.LoginJTO
import com.evtevia.eos.hybrid.jto.LogoutJTO
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.DLog
import com.evtevia.eos.util.MapperUtil
import com.evtevia.eos.util.PdfEvent
import com.evtevia.eos.util.RxEventBus
import com.evtevia.eos.util.ext.delayTutorial
import com.evtevia.eos.util.ext.viewRouteDelay

import org.koin.android.ext.android.inject

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * Implements MainView for presenter callbacks, GNBDrawer row clicks, and the listener that the web
 * clients and the JavaScript bridge report to.
 */
class MainActivity : BaseActivity(), MainView,
    GNBDrawer.RowClickListener, EOSJavaScriptInterface.EOSwebInterfaceListener {
    private val crashlyticsManager: CrashlyticsManager by inject()
    private val mainPresenter: MainPresenter by inject()
    private val analyticsEventTracker: AnalyticsEventTracker by inject()
    private val fluxDatabase: FluxDatabase by inject()
    private val userRepository: UserRepository by inject()

    /**
     * Set by the first back press at the root in default mode, and reset 2000 ms later by a
     * delayed handler. A second press while it is true finishes the activity.
     */
    private var isExitApp = false
    /**
     * Replaced in onInitComplete and compared only with the two companion constants. With any
     * other value, a back press at the root does nothing.
     */
    private var MODE = MODE_DEFAULT_URL

    private var webViewClient: CustomWebViewClient? = null
    private var webChromeClient: FullscreenableChromeClient? = null

    private var rightDrawer: GNBDrawer? = null

    /**
     * The popup WebView and its fullscreen dialog are created in onCreateWindow and cleared in
     * onCloseWindow. Only one pair is held, so a second onCreateWindow overwrites the references.
     */
    private var newTabWebView: WebViewStandAlone? = null
    private var newWebViewDialog: Dialog? = null

    /**
     * These lookups run on first access, so they must not be read before setContentView in
     * onCreate.
     */
    private val mDrawerLayout by lazy { findViewById<DrawerLayout>(R.id.mDrawerLayout) }
    private val mainWebView by lazy { findViewById<WebViewStandAlone>(R.id.mainWebView) }
    private val fragmentContainer by lazy { findViewById<View>(R.id.fragmentContainer) }
    private val rightDrawerContainer by lazy { findViewById<ViewGroup>(R.id.rightDrawerContainer) }
    private val progressBar by lazy { findViewById<View>(R.id.progressBar) }
    private val gnbTutorialDummy by lazy { findViewById<View>(R.id.gnbTutorialDummy) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DLog.i("LifeCycle ::> MainActivity")
        setContentView(R.layout.activity_main)

        // Present 초기화
        mainPresenter.attachView(this)
        // startInit gets the launch intent, so a URL passed as an extra by landingNewWebView
        // reaches the presenter here. The UI setup waits for onInitComplete.
        mainPresenter.startInit(baseContext, intent)
    }

    /**
     * 초기화 완료 후 특정화면 start
     */
    override fun onInitComplete(mode:String, targetUrl: String) {
        // Stored first so that back handling and the tutorial check use the mode the presenter
        // chose.
        MODE = mode

        mainWebView.init()
        // Page scripts reach the bridge as window.Android, and the bridge reports to this
        // activity.
        mainWebView.addJavascriptInterface(EOSJavaScriptInterface(this), "Android")


        /**
         * WebView's Client 등록
         */
        webViewClient = CustomWebViewClient(this)
        webViewClient?.setHooker(this)

        webChromeClient = FullscreenableChromeClient(this)
        webChromeClient?.setmChromeWebWindowHooker(this)

        mainWebView.setWebViewClient(webViewClient)
        mainWebView.setWebChromeClient(webChromeClient)

        crashlyticsManager.trackWebView(this, mainWebView, webChromeClient)
        mainWebView.loadUrl(targetUrl)

        mDrawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // Shifts the content by the drawer width times the slide offset. For example, a
                // 300 px drawer at offset 0.5 moves the content 150 px.
                val moveFactor = rightDrawerContainer.width * slideOffset
                fragmentContainer.translationX = moveFactor
                // Runs on every slide event below halfway, including while the drawer closes
                // toward 0, and stops any load in progress each time.
                if (slideOffset < 0.5) {
                    mainWebView.stopLoading()
                }
            }
        })

        // PDF 서명완료
        dispos.add(RxEventBus.pdfEventSubject.subscribe{
            // Only ConfirmDone reloads the page, and other PdfEvent types are ignored. The
            // subscription lives in dispos until onDestroy clears it.
            when(it) {
                is PdfEvent.ConfirmDone -> {
                    reloadWebView()
                }
            }
        })
    }

    // 우측 드로어 구성
    override fun onLnbConfigInserted(lnbsConfigs: List<LnbConfigEntity>) {
        // The drawer views are built through runOnUiThread, which runs the block at once on the
        // main thread or posts it from any other thread.
        runOnUiThread {
            rightDrawer = GNBDrawer(
                rightDrawerContainer,
                fluxDatabase.getPushDAO(),
                fluxDatabase.getUserDAO(),
                userRepository
            )

            rightDrawer?.addRowClickListener(this)
            // The tutorial check runs every time a drawer is built.
            showGnbMenuTutorial()
        }
    }


    override fun onLoginSuccess(loginJTO: LoginJTO) {
        mainPresenter.loginSuccess(loginJTO)
    }

    override fun onLogoutSuccess(logoutJTO: LogoutJTO) {
        mainPresenter.appLogout(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Holds the drawer in its current state while a page loads: locked open if it is open,
        // locked closed otherwise. Only onPageFinished unlocks it.
        startSwipeLock()
        progressBar.visibility = View.VISIBLE
    }

    private fun startSwipeLock() {
        val drawerLockMode =
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) DrawerLayout.LOCK_MODE_LOCKED_OPEN else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        mDrawerLayout.setDrawerLockMode(drawerLockMode, Gravity.START)
    }


    override fun onPageFinished(view: WebView?, url: String?) {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START)
        progressBar.visibility = View.INVISIBLE

        url?.let {
            // A screen view is recorded only when the finished URL is not null.
            analyticsEventTracker.webScreenView(url)
        }
    }

    override fun onLoginPageFinished(view: WebView?, url: String?) {
        mainPresenter.loginPageLoadFinished()
    }

    override fun fillLoginPageFieldWhenAutoLogin(username: String, plainPasswd: String) {
        // Writes into page elements whose ids are username and password, so the loaded page must
        // contain them.
        mainWebView.setValueById("username", username)
        mainWebView.setValueById("password", plainPasswd)
    }

    override fun landingPushList(pushDataDTO: PushDataDTO) {
        startActivity(Intent(this, ActPushList::class.java))
    }

    override fun landingMainWebView(requireLoginPage: Boolean?, targetUrl: String) {
        mainWebView.loadUrl(targetUrl)
    }

    override fun landingNewWebView(requireLoginPage: Boolean?, targetUrl: String) {
        // Starts a second MainActivity with the URL in EXTRA_SPECIFIED_URL. That instance passes
        // its intent to startInit and takes over the shared presenter in onResume.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(EXTRA_SPECIFIED_URL, targetUrl)
        startActivity(intent)
    }

    override fun landingExternalBrowser(requireLoginPage: Boolean?, targetUrl: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
    }

    override fun onNaviClick(row: View) {
        viewRouteDelay {
            // Row ids that no branch matches do nothing.
            when (row.id) {
                R.id.info_group -> {
                    val intent = Intent(this@MainActivity, ActInfo::class.java)
                    // Started for a result so that a logout reported by ActInfo clears cookies in
                    // onActivityResult.
                    startActivityForResult(intent, INFO_REQUEST)
                }
                R.id.notiGroup -> {
                    // The presenter makes the login check and answers through onClickedGNBNoti.
                    mainPresenter.clickGNBNoti()
                }
                R.id.refreshGroup -> {
                    reloadWebView()
                }
                R.id.settingGroup -> {
                    val intent = Intent(this@MainActivity, ActSetting::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onNaviLongClick(row: View): Boolean {
        viewRouteDelay {
            when (row.id) {
                else -> {
                }
            }
        }
        // Returning false leaves the long press unconsumed.
        return false
    }

    override fun onUnknownError(exception: Exception) {
        t("onUnknownError")
    }

    override fun onClickedGNBNoti(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            startActivity(Intent(this, ActPushList::class.java))
        } else {
            Toast.makeText(
                applicationContext,
                getString(R.string.main_need_auth),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs when a page asks for a new window. A fresh WebView is handed to the WebView through the
     * transport message and shown in a fullscreen dialog. Returning true tells the WebView that a
     * window was created.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Built on a context made from an empty Configuration, not on the activity itself.
        newTabWebView = WebViewStandAlone(createConfigurationContext(Configuration()))
        newTabWebView!!.init()
        newWebViewDialog =
            Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        // The transport must get the new WebView, and the message must be sent, before WebView can
        // route the popup's content into it.
        val transport = resultMsg?.obj as WebView.WebViewTransport
        transport.webView = newTabWebView
        resultMsg.sendToTarget()

        // The popup gets its own client instances, but this activity is their callback target.
        // Popup page loads therefore also drive the main screen's progress bar and drawer lock.
        val newTabClient = CustomWebViewClient(this)
        val newTabChromeClient = FullscreenableChromeClient(this)
        newTabClient.setHooker(this)
        newTabChromeClient.setmChromeWebWindowHooker(this)
        newTabWebView!!.setWebChromeClient(newTabChromeClient)
        newTabWebView!!.setWebViewClient(newTabClient)
        newWebViewDialog!!.setContentView(newTabWebView!!)

        // onCloseWindow에서 이미 정리된 경우 건너뜀
        newWebViewDialog!!.setOnDismissListener {
            // Both close scripts are issued when the dialog is dismissed, for example by back, so
            // the page can close its window.
            newTabWebView?.loadUrl("javascript:self.close()")
            newTabWebView?.loadUrl("javascript:window.close()")
        }
        newWebViewDialog?.show()
        return true
    }

    override fun onCloseWindow(window: WebView?) {
        // Clears both popup references so the next onCreateWindow starts fresh. destroy releases
        // the popup WebView.
        newWebViewDialog!!.dismiss()
        newWebViewDialog = null
        newTabWebView?.destroy()
        newTabWebView = null
    }

    /**
     * Back handling runs in this order: close the open drawer, then go back in web history, then
     * apply the mode-dependent exit.
     */
    override fun onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START)
        } else if (mainWebView.canGoBack()) {
            mainWebView.goBack()
        } else {
            if (MODE.equals(MODE_DEFAULT_URL)) {
                // A press at t=0 shows the toast, and a press at t=1.5 s exits. A press at t=2.5 s
                // shows the toast again because the flag was reset at 2 s.
                if (isExitApp) {
                    super.onBackPressed()
                    return
                }

                isExitApp = true

                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.main_back_pressed_is_exit),
                    Toast.LENGTH_SHORT
                ).show()
                Handler().postDelayed({ isExitApp = false }, 2000)

            } else if (MODE.equals(MODE_SPECIFIED_URL)) {
                // A specified-URL instance closes on the first back press at its root.
                super.onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == INFO_REQUEST && resultCode == ActInfo.ACT_RESULT_LOGOUT) {

            // The callbacks chain the steps so that session cookies are removed, and the page
            // reloaded, only after the full cookie removal reports its result.
            CookieManager.getInstance().removeAllCookies {
                if (it) {
                    CookieManager.getInstance().removeSessionCookies {
                        mainWebView.reload() //쿠키 삭제 성공시에만 리로드 해줌.
                    }
                }
            }
        }
    }

    override fun notConnectNetworking() {
    }

    override fun reloadWebView() {
        // Also called from the refresh row and from PdfEvent.ConfirmDone.
        mainWebView.reload()
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?) {
    }

    override fun showGnbMenuTutorial() {
        // Runs only in default mode. The prompt shows while tutorial.gnb is false, or every time
        // when the always-tutorial flag is set.
        if(MODE.equals(MODE_DEFAULT_URL)) {
            val tutorial = SharedObjectPreference.getTutorial(applicationContext)

            // 항상 튜토리얼 설정시 매번 실행
            if(!tutorial.gnb || EosApplication.isAlwaysTutorial()) {
                delayTutorial {
                    MaterialTapTargetPrompt.Builder(this)
                        .setTarget(gnbTutorialDummy)
                        .setPrimaryText(getString(R.string.tutorial_gnb_title))
                        .setSecondaryText(getString(R.string.tutorial_gnb_secondary))
                        .setPromptStateChangeListener { prompt, state ->
                            if (
                                state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                tutorial.gnb = true

                                DLog.i("t::class.java  :: " + SharedObjectPreference.Tutorial::class.java)
                                // Saves the whole Tutorial object as JSON under Class.toString of
                                // Tutorial, a key like "class
                                // com.evtevia.eos.db.SharedObjectPreference$Tutorial". commit
                                // writes it synchronously.
                                SharedObjectPreference.getSharedPreferences(applicationContext).edit()
                                    .putString(SharedObjectPreference.Tutorial::class.java.toString(),
                                        MapperUtil.gson.toJson(tutorial)).commit()
                            }
                        }.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is a single: another MainActivity (a push's new window) may have taken it.
        mainPresenter.attachView(this)
        // Set true on every resume and false only in onDestroy, so it stays true while the
        // activity is paused or stopped.
        EosApplication.isMainActivityRunning = true
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        EosApplication.isMainActivityRunning = false

        // The presenter is released before the WebView and drawer are destroyed.
        mainPresenter.destroy()
        mainWebView.destroy()
        rightDrawer?.destroy()
        userRepository
        // Disposing the PDF subscription stops reloadWebView from reaching the destroyed WebView.
        dispos.clear()

        super.onDestroy()
    }

    companion object {
        /**
         * Request code for ActInfo, checked in onActivityResult.
         */
        const val INFO_REQUEST = 1
        const val EXTRA_SPECIFIED_URL = "EXTRA_SPECIFIED_URL"
        const val MODE_DEFAULT_URL = "MODE_DEFAULT_URL"
        const val MODE_SPECIFIED_URL = "MODE_SPECIFIED_URL"

        /**
         * Builds an intent with CLEAR_TOP and CLEAR_TASK and no EXTRA_SPECIFIED_URL, unlike the
         * one from landingNewWebView.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
                .apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
        }
    }
}
