/*
 * Exercises MainActivity against the AppHost stubs, reaching it as the app does. startMain stores
 * a company, runs the intro and builds main from the intent the intro starts, after overriding the
 * analytics and crash trackers so chosen calls are logged to seen. Tests then play the page's side
 * by calling the CustomWebViewClient, the FullscreenableChromeClient and the Android bridge
 * directly. They check the shadows, the stored user and the backend stub. drain awaits work queued
 * on the io thread, idleFor moves the main looper's clock, and page runs bridge calls on their own
 * looper thread.
 */
package com.evtevia.eos.app.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.evtevia.eos.AppHost
import com.evtevia.eos.R
import com.evtevia.eos.io
import com.evtevia.eos.api.dto.CredentialDTO
import com.evtevia.eos.api.retrofit.IdpAPIService
import com.evtevia.eos.app.corplist.ActCorporateList
import com.evtevia.eos.app.info.ActInfo
import com.evtevia.eos.app.info.InfoViewModel
import com.evtevia.eos.app.intro.ActIntro
import com.evtevia.eos.app.pushlist.ActPushList
import com.evtevia.eos.app.setting.ActSetting
import com.evtevia.eos.db.dao.UserDAO
import com.evtevia.eos.define.ExtraKey
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.dimension.analysis.AnalyticsEventTracker
import com.evtevia.eos.dimension.analysis.FirebaseAnalyticsEventTracker
import com.evtevia.eos.dimension.crashlytics.CrashlyticsManager
import com.evtevia.eos.dimension.crashlytics.FirebaseCrashlyticsManager
import com.evtevia.eos.dimension.message.EOSFirebaseInstanceIdService
import com.evtevia.eos.dimension.messsage.dto.PushDataDTO
import com.evtevia.eos.dimension.remote.CorporateDTO
import com.evtevia.eos.hybrid.CustomWebViewClient
import com.evtevia.eos.hybrid.EOSJavaScriptInterface
import com.evtevia.eos.hybrid.FullscreenableChromeClient
import com.evtevia.eos.hybrid.WebViewStandAlone
import com.evtevia.eos.util.ext.ioThread
import com.evtevia.eos.util.security.AndroidRsaCipherHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val host = AppHost()

    /**
     * Kept because startMain returns only the activity, and a test may need to pause and resume
     * main later.
     */
    private lateinit var mainController: ActivityController<MainActivity>

    /** Analytics and crash-report calls, recorded on their way to the real Firebase trackers. */
    private val seen = mutableListOf<String>()

    /**
     * The program's path to main: a company stored as the list would store it (the remote answer's
     * KO entry), then the launcher, whose intro builds the REST clients and asks for MainActivity.
     */
    private fun startMain(introExtras: Intent.() -> Unit = {}): MainActivity {
        // override = true replaces the app's bindings for these two types. Each wrapper forwards
        // every call to the real Firebase implementation and adds a line to seen only for the
        // calls the tests check.
        loadKoinModules(module(override = true) {
            single<AnalyticsEventTracker> {
                val real = FirebaseAnalyticsEventTracker(androidContext())
                object : AnalyticsEventTracker(androidContext()) {
                    override fun loginUser(method: String) = real.loginUser(method).also { seen += "login $method" }
                    override fun webScreenView(url: String) = real.webScreenView(url).also { seen += "view $url" }
                }
            }
            single<CrashlyticsManager> {
                val real = FirebaseCrashlyticsManager(androidContext(), get())
                object : CrashlyticsManager(androidContext(), get()) {
                    override fun logException(exception: Exception) = real.logException(exception)
                    override fun logException(exception: Throwable) = real.logException(exception)
                    override fun trackWebView(context: Context, webView: WebView, webViewChromeClient: WebChromeClient?) =
                        real.trackWebView(context, webView, webViewChromeClient)
                    override fun updateUserIdentifier(id: String, name: String) =
                        real.updateUserIdentifier(id, name).also { seen += "user $id $name" }
                }
            }
        })
        val url = host.stubs.backendUrl
        // Company 1001 with both URLs pointing at the backend stub, so the intro skips the list
        // and asks for main.
        ServerManager.setCurrentCorporate(host.app, CorporateDTO(true, 1001, "한국법인", "ko_KR", "ko", "KR", url, url))
        val intro = Robolectric.buildActivity(ActIntro::class.java, Intent(host.app, ActIntro::class.java).apply(introExtras)).setup().get()
        var next: Intent? = null
        // Captures the first intent the intro starts; the next line requires it to target
        // MainActivity.
        assertTrue(host.idleUntil { shadowOf(intro).nextStartedActivity?.also { next = it } != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Main is built from that very intent, so any extras the intro passed on, such as a push,
        // reach it.
        mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        return mainController.get()
    }

    private val MainActivity.web get() = findViewById<WebViewStandAlone>(R.id.mainWebView)
    private val MainActivity.drawer get() = findViewById<DrawerLayout>(R.id.mDrawerLayout)

    /**
     * The object the activity registered under the name Android, the one page scripts call.
     */
    private val MainActivity.bridge get() = shadowOf(web).getJavascriptInterface("Android") as EOSJavaScriptInterface
    private val MainActivity.client get() = shadowOf(web).webViewClient as CustomWebViewClient
    private val MainActivity.chrome get() = shadowOf(web).webChromeClient as FullscreenableChromeClient

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits for what the app has queued on its io thread so far, then runs the main looper. */
    private fun drain() {
        // Queues a flag-setting task on the io thread and keeps running the main looper until that
        // task has run.
        var done = false
        ioThread { done = true }
        assertTrue(host.idleUntil { done })
    }

    private val koin get() = KoinContextHandler.get()
    /**
     * The last login stored for company 1001, or null when there is none, read on the io helper.
     */
    private fun user() = io { koin.get<UserDAO>().getLastLoginOfCorporate(1001) }

    /** What main hands the login page: the auto-login user's decrypted password (after the name). */
    private fun filled(password: String) = "javascript: (function() {document.getElementById('password').value= '$password';}) ();"

    /** Plays the WebView's JavaBridge thread (a looper thread of its own) calling the page's `Android` object. */
    private fun MainActivity.page(call: EOSJavaScriptInterface.() -> Unit) {
        // A fresh HandlerThread per call keeps the bridge off the main thread. The latch blocks
        // the test until the call returns, and the thread is then quit. Work the call posts to the
        // main looper waits for the next idle or drain.
        val bridgeThread = HandlerThread("JavaBridge").apply { start() }
        val done = CountDownLatch(1)
        Handler(bridgeThread.looper).post { bridge.call(); done.countDown() }
        done.await()
        bridgeThread.quit()
    }

    /**
     * Asks the app's own IdpAPIService for a token, blocking on the io helper.
     */
    private fun token(login: String, password: String) =
        io { koin.get<IdpAPIService>().getToken(CredentialDTO(login, password)).blockingGet().access_token }

    /** The page's part of a web login: the identity provider's token, handed to the bridge. */
    private fun webLogin(main: MainActivity, login: String, password: String) = token(login, password).also { token ->
        main.page { onLoginSuccess("""{"username":"$login","password":"$password","accessToken":"$token"}""") }
    }

    /** Clicks a drawer row and lets its route delay pass. */
    private fun MainActivity.row(id: Int) {
        // idleFor(200) lets the row's delayed action run on the main looper; drain then finishes
        // what that action queued on io.
        findViewById<View>(id).performClick()
        idleFor(200)
        drain()
    }

    @Test
    fun mainLoadsTheCompanyPageLocksTheDrawerWhileLoadingAndNeedsTwoBacksToExit() {
        val main = startMain()
        val web = shadowOf(main.web)
        val url = host.stubs.backendUrl
        // Main first loads the company's main URL, the stub's root as stored by startMain.
        assertEquals(url, web.lastLoadedUrl)
        assertTrue(web.getJavascriptInterface("Android") is EOSJavaScriptInterface && web.webChromeClient is FullscreenableChromeClient)
        val client = main.client
        val progress = main.findViewById<View>(R.id.progressBar)

        // The client's callbacks played by hand. While a page loads, the progress bar shows and
        // the start drawer is locked closed. On finish both revert and one page view is tracked.
        client.onPageStarted(main.web, url, null)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, main.drawer.getDrawerLockMode(Gravity.START))
        client.onPageFinished(main.web, url)
        assertEquals(View.INVISIBLE, progress.visibility)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, main.drawer.getDrawerLockMode(Gravity.START))
        // Exactly one event so far: the page view for the URL that finished.
        assertEquals(listOf("view $url"), seen)

        // Back: the open drawer closes first, then the page goes back, then two presses within 2 s exit.
        main.drawer.openDrawer(Gravity.START, false)
        main.onBackPressed()
        // Robolectric draws no frames: play them, so the closing drawer settles.
        repeat(20) { idleFor(20); main.drawer.computeScroll() }
        assertFalse(main.drawer.isDrawerOpen(Gravity.START))
        // With history, Back calls goBack on the WebView instead of counting toward exit.
        web.setCanGoBack(true)
        main.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        web.setCanGoBack(false)
        main.onBackPressed()
        assertEquals(main.getString(R.string.main_back_pressed_is_exit), ShadowToast.getTextOfLatestToast())
        // 2100 ms exceeds the 2 s window, so the next Back counts as a first press again and only
        // the one right after it finishes.
        idleFor(2100)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun webLoginActivatesAndStoresTheMemberAndWebLogoutDropsTheToken() {
        // Hands the push service a token before main starts; after a web login the backend's
        // member should carry it as pushKey.
        Robolectric.buildService(EOSFirebaseInstanceIdService::class.java).create().get().onNewToken("push-token-7")
        val main = startMain()
        // A member the backend doesn't know: nothing is stored.
        main.page { onLoginSuccess("""{"username":"dr.nobody","password":"x","accessToken":"${token("dr.kim", "kim-pass-1")}"}""") }
        // Toast and stored user are paired so one assertion covers both: the failure toast, and
        // nothing stored.
        assertEquals("login Fail retry Again" to null, ShadowToast.getTextOfLatestToast() to user())
        val token = webLogin(main, "dr.lee", "lee-pass-2")
        val member = host.stubs.backend.member("dr.lee")
        assertEquals("Active", member.get("currentState").asString)
        // The push key reaches the backend after the login itself, so this waits for it.
        assertTrue(host.idleUntil { host.stubs.backend.member("dr.lee").toString().contains("\"pushKey\":\"push-token-7\"") })
        val stored = user()!!
        assertEquals(listOf<Any?>("dr.lee", token, true), listOf<Any?>(stored.login, stored.accessToken, stored.autoLogin))
        // The password is stored encrypted, and AndroidRsaCipherHelper decrypts it back to the
        // plain value.
        assertNotEquals("lee-pass-2", stored.password)
        assertEquals("lee-pass-2", AndroidRsaCipherHelper.decrypt(stored.password))
        // Order matters: the crash reporter's user is set before the login event is logged.
        assertEquals(listOf("user dr.lee Lee Seoyeon", "login loginSuccess"), seen)

        main.page { onLogoutSuccess("{}") }
        drain()
        // Web logout keeps the user row but clears its token and turns auto-login off.
        assertEquals(listOf<Any?>(null, false), user()!!.let { u -> listOf<Any?>(u.accessToken, u.autoLogin) })
    }

    @Test
    fun theLoginPageIsFilledForTheAutoLoginUserOnlyWhileAutoLoginIsOn() {
        val main = startMain()
        val web = shadowOf(main.web)
        webLogin(main, "dr.kim", "kim-pass-1")
        val login = host.stubs.backendUrl + "/idp/login?next=/"
        // A finished page other than the login page gets no fill script, so the last loaded URL
        // stays main's own.
        main.client.onPageFinished(main.web, host.stubs.backendUrl + "/orders")
        drain()
        assertEquals(host.stubs.backendUrl, web.lastLoadedUrl)
        // The login page, with a query string, gets the password fill script for the auto-login
        // user.
        main.client.onPageFinished(main.web, login)
        drain()
        assertEquals(filled("kim-pass-1"), web.lastLoadedUrl)
        // A quote and a backslash in the password stay inside the script's string.
        main.page { onLoginSuccess("""{"username":"dr.kim","password":"it's\\mine","accessToken":"${token("dr.kim", "kim-pass-1")}"}""") }
        drain()
        main.client.onPageFinished(main.web, login)
        drain()
        // The password it's\mine arrives as the script value it\'s\\mine: each backslash doubled,
        // the quote escaped, so it stays one JS string literal.
        assertEquals(filled("it\\'s\\\\mine"), web.lastLoadedUrl)

        // A web logout turns auto-login off: the next login page stays empty.
        main.page { onLogoutSuccess("{}") }
        drain()
        // loadUrl makes the login page the last loaded URL, so if it is unchanged afterward, no
        // fill script ran.
        main.web.loadUrl(login)
        main.client.onPageFinished(main.web, login)
        drain()
        assertEquals(login, web.lastLoadedUrl)
    }

    @Test
    fun pageLinksGoToTheSystemAndWindowOpenShowsADialogThatWindowCloseDismisses() {
        val main = startMain()
        val app = shadowOf(host.app)
        // The app's next started intent as its action and data, or null when none is left.
        fun started() = app.nextStartedActivity?.let { it.action to it.dataString }
        // intent:// with nothing to handle it: the store's page of its package.
        assertTrue(main.client.shouldOverrideUrlLoading(main.web, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
        assertEquals(Intent.ACTION_VIEW to "market://details?id=com.example.scanner", started())
        // Installed: the intent itself, with no component the page could have named.
        val launcher = ComponentName("com.example.scanner", "com.example.scanner.Main")
        // Registers a launcher activity for the package, so the package now counts as installed.
        shadowOf(host.app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // The component named inside the link is dropped: the intent keeps its data and package
        // but has no component, so the page cannot choose the activity.
        main.client.shouldOverrideUrlLoading(main.web, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;component=com.evil/.Steal;end")
        val scan = app.nextStartedActivity
        assertEquals(listOf("zxing://scan/", "com.example.scanner", null), listOf(scan.dataString, scan.`package`, scan.component))
        // market and rtsp links go to the system as ACTION_VIEW with the URL unchanged.
        for (url in listOf("market://details?id=com.example.viewer", "rtsp://media.example/live")) {
            assertTrue(main.client.shouldOverrideUrlLoading(main.web, url))
            assertEquals(Intent.ACTION_VIEW to url, started())
        }
        // A stream with nothing on the device to play it: taken, and nothing opens.
        app.checkActivities(true)
        assertTrue(main.client.shouldOverrideUrlLoading(main.web, "rtmp://media.example/live"))
        app.checkActivities(false)
        // A backend URL is left to the WebView itself (false) and starts nothing.
        assertFalse(main.client.shouldOverrideUrlLoading(main.web, host.stubs.backendUrl + "/orders"))
        assertEquals(null, started())

        // onCreateWindow must put its new WebView into the transport of the message it is given;
        // the test reads it back from there.
        val transport = main.web.WebViewTransport()
        assertTrue(main.chrome.onCreateWindow(main.web, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport)))
        val dialog = ShadowDialog.getLatestDialog()
        val popup = transport.webView as WebViewStandAlone
        assertTrue(dialog.isShowing && shadowOf(popup).webViewClient is CustomWebViewClient)
        // window.close() in the popup reaches the popup's own chrome client.
        shadowOf(popup).webChromeClient.onCloseWindow(popup)
        assertFalse(dialog.isShowing)

        // Fullscreen video: the player covers the window until it is hidden again.
        val video = View(main)
        var hidden = false
        main.chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        // While the custom view shows, it is attached and the window has FLAG_FULLSCREEN. Hiding
        // calls the callback, clears the flag and removes the view's container from the decor
        // view.
        assertTrue(video.parent != null && main.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        main.chrome.onHideCustomView()
        assertTrue(hidden && main.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0)
        assertFalse(main.window.decorView.let { it as ViewGroup }.let { d -> (0 until d.childCount).any { d.getChildAt(it) == video.parent } })
    }

    @Test
    fun drawerRowsOpenInfoInboxOrTheNeedAuthToastRefreshAndSettings() {
        val main = startMain()
        val rows = main.findViewById<ViewGroup>(R.id.rightDrawerContainer)
        // The drawer rows are added asynchronously, so clicks wait for them.
        assertTrue(host.idleUntil { rows.childCount > 0 })
        val app = shadowOf(main)
        // Not logged in, the inbox row only toasts and starts nothing. Info opens for a result
        // with INFO_REQUEST, refresh reloads the WebView once, and settings starts ActSetting.
        main.row(R.id.notiGroup)
        assertEquals(main.getString(R.string.main_need_auth), ShadowToast.getTextOfLatestToast())
        assertEquals(null, app.nextStartedActivity)
        main.row(R.id.info_group)
        app.nextStartedActivityForResult.let {
            assertEquals(ActInfo::class.java.name to MainActivity.INFO_REQUEST, it.intent.component!!.className to it.requestCode)
        }
        main.row(R.id.refreshGroup)
        assertEquals(1, shadowOf(main.web).reloadInvocations)
        main.row(R.id.settingGroup)
        assertEquals(ActSetting::class.java.name, app.nextStartedActivity.component!!.className)
        // After a web login, the same inbox row opens ActPushList.
        webLogin(main, "dr.kim", "kim-pass-1")
        main.row(R.id.notiGroup)
        assertEquals(ActPushList::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun aPushOpensItsLandingByType() {
        val target = host.stubs.backendUrl + "/notice/7"
        // Every push lands on the same target URL; only landingType varies between cases.
        fun push(type: String) = PushDataDTO().apply { landingType = type; targetUrl = target }
        // The intro hands the push on to main.
        val main = startMain { putExtra(ExtraKey.DataDTO.name, push("List")) }
        val started = shadowOf(host.app)
        // A List push passed through the intro makes main start the push list.
        assertEquals(ActPushList::class.java.name, started.nextStartedActivity.component!!.className)
        // Each landing is a fresh MainActivity carrying the push. Main loads the target in its own
        // WebView, External hands it to the system as ACTION_VIEW, and New starts another
        // MainActivity with the URL in EXTRA_SPECIFIED_URL.
        fun landing(type: String) = Robolectric.buildActivity(MainActivity::class.java,
            Intent(host.app, MainActivity::class.java).putExtra(ExtraKey.DataDTO.name, push(type))).setup().get()
        assertEquals(target, shadowOf(landing("Main").web).lastLoadedUrl)
        landing("External")
        assertEquals(Intent.ACTION_VIEW to target, started.nextStartedActivity.let { it.action to it.dataString })
        landing("New")
        val window = started.nextStartedActivity
        assertEquals(target, window.getStringExtra(MainActivity.EXTRA_SPECIFIED_URL))
        // The new window shows the page and closes at the first back; main still asks twice.
        val second = Robolectric.buildActivity(MainActivity::class.java, window).setup().get()
        assertEquals(target, shadowOf(second.web).lastLoadedUrl)
        second.onBackPressed()
        assertTrue(second.isFinishing)
        // Main's first Back only shows the exit toast.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // Resumed, main has its presenter back: its own login page gets filled.
        webLogin(main, "dr.kim", "kim-pass-1")
        // Pause and resume go through main's own controller, after the other MainActivity
        // instances have run.
        mainController.pause().resume()
        main.client.onPageFinished(main.web, host.stubs.backendUrl + "/idp/login")
        drain()
        assertEquals(filled("kim-pass-1"), shadowOf(main.web).lastLoadedUrl)
    }

    /** Main's drawer row for [id], and the screen it asks for. */
    private fun MainActivity.open(id: Int): Intent {
        // Also used for info, which is started for a result; the intent returned here is the one
        // later passed to receiveResult.
        assertTrue(host.idleUntil { findViewById<ViewGroup>(R.id.rightDrawerContainer).childCount > 0 })
        row(id)
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun infoShowsUserVersionAndCompanyClearsCookiesAndOpensTheServerDialogAtTheTwentiethTap() {
        val main = startMain()
        webLogin(main, "dr.kim", "kim-pass-1")
        val request = main.open(R.id.info_group)
        val info = Robolectric.buildActivity(ActInfo::class.java, request).setup().get()
        val profile = info.findViewById<ViewGroup>(R.id.useProfileGroup)
        fun ViewGroup.text(i: Int) = (getChildAt(i) as TextView).text.toString()
        // Profile rows fill asynchronously. Once the login name shows, the company row is visible
        // with the company's name and the ic_kr flag.
        assertTrue(host.idleUntil { profile.text(1) == "dr.kim" })
        assertEquals(View.VISIBLE to "한국법인", profile.getChildAt(2).visibility to profile.text(2))
        assertEquals(R.drawable.ic_kr, shadowOf((profile.getChildAt(0) as ImageView).drawable).createdFromResId)
        // The version name 2.0.0 is in the heading; version code 5 and the company name are each
        // row's second child.
        assertEquals(listOf("2.0.0", "5", "한국법인"), listOf(info.findViewById<TextView>(R.id.textView).text.toString(),
            info.findViewById<ViewGroup>(R.id.versionCodeRow).text(1), info.findViewById<ViewGroup>(R.id.appCorporateRow).text(1)))

        val cookies = CookieManager.getInstance()
        val url = host.stubs.backendUrl
        cookies.setCookie(url, "JSESSIONID=1")
        // Clearing the cache removes the backend's cookie.
        info.findViewById<View>(R.id.btnClearCache).performClick()
        assertEquals(null, cookies.getCookie(url))

        // The token gone (web logout), the user's row hides.
        main.page { onLogoutSuccess("{}") }
        drain()
        // Info updates while open, so a web logout in main hides the name row without reopening
        // info.
        assertTrue(host.idleUntil { profile.getChildAt(1).visibility == View.GONE })

        // A logout result sends main to clear the cookies and reload.
        cookies.setCookie(url, "JSESSIONID=2")
        // OnLogOut finishes info with a result. Handing that result to main by hand clears the
        // cookie set just before and reloads the WebView once.
        info.infoAction(InfoViewModel.InfoAction.OnLogOut())
        assertTrue(info.isFinishing)
        shadowOf(main).receiveResult(request, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        assertEquals(null to 1, cookies.getCookie(url) to shadowOf(main.web).reloadInvocations)

        val counter = info.findViewById<View>(R.id.tvServerChange)
        // Nineteen taps, 10 ms apart, open nothing. The twentieth opens a list of every
        // ServerManager company, and picking index 2 makes it the current company.
        repeat(19) { counter.performClick(); idleFor(10) }
        assertEquals(null, ShadowDialog.getLatestDialog())
        counter.performClick()
        idleFor(10)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(ServerManager.list.size, dialog.listView.adapter.count)
        shadowOf(dialog.listView).performItemClick(2)
        assertEquals(ServerManager.list[2], ServerManager.getCurrentCorporate(host.app))
    }

    @Test
    fun settingsShowTheCompanyOpenTheListAndEnableAutoLoginOnlyWithAValidToken() {
        val main = startMain()
        webLogin(main, "dr.kim", "kim-pass-1")
        val first = Robolectric.buildActivity(ActSetting::class.java, main.open(R.id.settingGroup)).setup()
        // A var because it is reassigned to the second screen's switch.
        var switch = first.get().findViewById<SwitchCompat>(R.id.switchAutoLogin)
        val corporate = first.get().findViewById<ViewGroup>(R.id.corporateGroup)
        // The switch becomes clickable only once the screen has found a valid token; it starts
        // checked because the web login turned auto-login on.
        assertTrue(host.idleUntil { switch.isClickable })
        assertEquals(true to "한국법인", switch.isChecked to (corporate.getChildAt(1) as TextView).text.toString())
        // Turning the switch off is written to the stored user.
        switch.performClick()
        drain()
        assertFalse(user()!!.autoLogin)

        // Left and opened again, the screen shows the stored choice and keeps it.
        first.pause().stop().destroy()
        val setting = Robolectric.buildActivity(ActSetting::class.java, main.open(R.id.settingGroup)).setup().get()
        switch = setting.findViewById(R.id.switchAutoLogin)
        assertTrue(host.idleUntil { switch.isClickable })
        drain()
        // Reopened, the switch reads false, and after drain the stored flag is still false.
        assertEquals(false to false, switch.isChecked to user()!!.autoLogin)

        main.page { onLogoutSuccess("{}") }
        drain()
        // Web logout drops the token, so the open screen makes the switch unclickable.
        assertTrue(host.idleUntil { !switch.isClickable })

        // Tapping the company row opens the company list screen.
        setting.findViewById<View>(R.id.corporateGroup).performClick()
        assertEquals(ActCorporateList::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
    }
}
