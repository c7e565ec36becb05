/*
 * Drives the intro screen under Robolectric with the AppHost rule's stubs. It covers the splash
 * shown first, how the fetched company list replaces and caches the default companies, the remote
 * intro alert and its buttons, and the silent web login that renews an expired token before main
 * opens. Most tests start the intro through startIntro and run the main looper with host.idleUntil
 * until the company list or a dialog appears. They then read the database through io and koin. The
 * silent-login tests need the PageWebView shadow so they can read what the hidden login page was
 * given and call its Android bridge themselves.
 */
package com.evtevia.eos.app.intro

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evtevia.eos.AppHost
import com.evtevia.eos.EosApplication
import com.evtevia.eos.R
import com.evtevia.eos.io
import com.evtevia.eos.app.main.MainActivity
import com.evtevia.eos.db.FluxDatabase
import com.evtevia.eos.db.SharedPreferenceHelper
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.hybrid.EOSJavaScriptInterface
import com.evtevia.eos.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActIntroTest {
    @get:Rule val host = AppHost()

    /**
     * Reads every cached company row on the io helper, blocking on the DAO's single, and keys
     * endpoint URLs by company id; with a duplicate id the later row wins, since associate
     * overwrites.
     */
    private fun cached() = io { koin<FluxDatabase>().corporateDAO.getAll().blockingGet() }
        .associate { it.companyId to it.endpointUrl }

    /**
     * Pops the next intent the activity started, so a second call returns null once that intent
     * has been taken, which the later timeout checks rely on.
     */
    private fun ActIntro.started() = shadowOf(this).nextStartedActivity

    @Test
    fun startShowsTheLogoSplashOrTheFlagOfTheChosenCompany() {
        // Checks that Robolectric built the app's own application class from the manifest, which
        // every later assertion assumes.
        assertEquals(EosApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        // Seen before the looper runs on, so before the fetch's answer.
        val logo = Robolectric.buildActivity(ActIntro::class.java).create().get()
        assertEquals(View.VISIBLE, logo.findViewById<View>(R.id.intro).visibility)
        assertEquals(View.INVISIBLE, logo.findViewById<View>(R.id.flag).visibility)

        // With the show-flag mode and a ru_RU locale, the flag view shows the ic_ru drawable and
        // the logo view is hidden instead.
        val flag = Robolectric.buildActivity(ActIntro::class.java, Intent(host.app, ActIntro::class.java)
            .putExtra(ActIntro.KEY_SPLASH_MODE, ActIntro.MODE_SHOW_FLAG).putExtra(ActIntro.KEY_LOCALE, "ru_RU")).create().get()
        val flagView = flag.findViewById<android.widget.ImageView>(R.id.flag)
        assertEquals(View.VISIBLE, flagView.visibility)
        assertEquals(R.drawable.ic_ru, shadowOf(flagView.drawable).createdFromResId)
        assertEquals(View.INVISIBLE, flag.findViewById<View>(R.id.intro).visibility)
    }

    @Test
    fun fetchedCompaniesReplaceTheDefaultsByIdAndAreCachedWithTheAgent() {
        // awaitList returns only once the list fragment has an adapter, that is, after the fetch
        // has settled either way.
        val list = host.awaitList(startIntro())
        // 1001 and 1007 now name the backend; 1002, which only the remote list holds, is dropped.
        val backend = host.stubs.backendUrl
        assertEquals(mapOf(1001L to backend, 1007L to backend), cached())
        assertEquals(2, list.corporateAdapter!!.itemCount)
        // Besides the companies, the fetch stores the agent string from the remote answer and
        // turns on forcing it.
        assertEquals("EOS-Agent/2.0.0 (Android)", SharedPreferenceHelper.getAgent(host.app))
        assertTrue(SharedPreferenceHelper.isForceAgentEnable(host.app))
    }

    @Test
    fun failedFetchShowsAndCachesTheDefaultsAndAsksToCheckTheNetwork() {
        // Stopping the remote-config stub makes the fetch fail, so the two built-in defaults, 1001
        // and 1007 with their own portal URLs, are shown and cached instead of the backend URL.
        host.stubs.firebase.stop()
        assertEquals(2, host.awaitList(startIntro()).corporateAdapter!!.itemCount)
        assertEquals(mapOf(1001L to "http://kr.portal.example", 1007L to "http://ru.portal.example"), cached())
        assertEquals("Please use it after checking the internet status.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChosenCompanyNoLongerOfferedShowsTheListAgain() {
        // Index 2 is stored as the chosen company, but the fetched list leaves it out, so the
        // intro falls back to showing the list.
        ServerManager.setCurrentCorporate(host.app, ServerManager.list[2]) // JP: not enabled, so not in the list
        assertEquals(2, host.awaitList(startIntro()).corporateAdapter!!.itemCount)
    }

    @Test
    fun introAlertCannotBeCancelledAndEachTypeGoesItsWay() {
        // Sets the remote alert type, starts a fresh intro and waits for the dialog. It checks
        // that the dialog cannot be cancelled, shows that type's message and offers exactly the
        // expected buttons. It then presses one, runs the looper and returns the intro so the
        // caller can see where it went.
        fun alert(type: String, buttons: List<Int>, press: Int): ActIntro {
            host.stubs.firebase.setIntroAlert(type)
            val intro = startIntro()
            assertTrue(host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertFalse(shadowOf(dialog).isCancelable)
            // Only the alert of the chosen type is enabled: its text shows.
            assertEquals(type, mapOf("EMERGENCY" to "The portal is down for emergency maintenance.",
                "NOTICE" to "Scheduled maintenance on Sunday 02:00-04:00.",
                "FORCE_UPDATE" to "This version is no longer supported. Please update.",
                "SOFT_UPDATE" to "A new version is available.").entries
                .first { it.value == dialog.findViewById<TextView>(android.R.id.message)!!.text.toString() }.key)
            // Lists the visible buttons in positive, negative, neutral order, so the assertion
            // also fixes their order.
            assertEquals(buttons, listOf(BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL)
                .filter { dialog.getButton(it).visibility == View.VISIBLE })
            dialog.getButton(press).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return intro
        }
        // EMERGENCY offers only the negative button, which closes the intro. NOTICE and
        // SOFT_UPDATE go on to the company list. FORCE_UPDATE's neutral button opens the store
        // page for the app's package and finishes.
        assertTrue(alert("EMERGENCY", listOf(BUTTON_NEGATIVE), BUTTON_NEGATIVE).isFinishing)
        host.awaitList(alert("NOTICE", listOf(BUTTON_POSITIVE), BUTTON_POSITIVE))
        val update = alert("FORCE_UPDATE", listOf(BUTTON_NEGATIVE, BUTTON_NEUTRAL), BUTTON_NEUTRAL)
        assertEquals("market://details?id=com.evtevia.eos", update.started().dataString)
        assertTrue(update.isFinishing)
        host.awaitList(alert("SOFT_UPDATE", listOf(BUTTON_POSITIVE, BUTTON_NEUTRAL), BUTTON_POSITIVE))
    }

    @Test
    @Config(qualifiers = "ja")
    fun alertIsNotShownWhereItsLocalesLackTheDeviceLanguage() {
        // Under the ja qualifier the device language is Japanese, and the NOTICE alert's locales
        // lack it, so no dialog is ever shown while the list still loads.
        host.stubs.firebase.setIntroAlert("NOTICE")
        host.awaitList(startIntro())
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** Company KO chosen earlier, dr.kim its last user with an expired token and auto-login on. */
    private fun expiredAutoLoginUser() {
        // Clears the shadow's static so a page left by an earlier test can't pass for this one.
        PageWebView.last = null
        // A negative lifetime makes the stub issue an already expired token for the stored user;
        // the lifetime is restored so tokens fetched later in the test are valid.
        host.stubs.backend.setTokenLifetimeSeconds(-60)
        host.storeKoUser("dr.kim", "kim-pass-1", host.token("dr.kim", "kim-pass-1"))
        host.stubs.backend.setTokenLifetimeSeconds(3600)
    }

    private fun awaitLoginPage(): PageWebView {
        // Waits until some WebView has been asked to load anything; its first URL is the login
        // page.
        assertTrue(host.idleUntil { PageWebView.last?.loaded?.isNotEmpty() == true })
        return PageWebView.last!!
    }

    @Test
    @Config(shadows = [PageWebView::class])
    fun expiredTokenIsRenewedByASilentWebLoginBeforeMainOpens() {
        expiredAutoLoginUser()
        val intro = startIntro()
        val page = awaitLoginPage()
        assertEquals(host.stubs.backendUrl + "/idp/login", page.loaded[0])

        // The page: once loaded, the app fills in the form and submits it; the page logs in with
        // what was filled in and tells the app through its bridge.
        page.webViewClient.onPageFinished(page.view, page.loaded[0])
        // Four loads means the page URL plus three scripts: one fill per field and the submit
        // click.
        assertTrue(host.idleUntil { page.loaded.size >= 4 })
        // Pulls the field id and value out of each script of the form getElementById('id').value=
        // 'value'; the page URL matches nothing and mapNotNull drops it.
        val filled = page.loaded.mapNotNull { Regex("getElementById\\('(\\w+)'\\).value= '([^']*)'").find(it) }
            .associate { it.groupValues[1] to it.groupValues[2] }
        assertEquals(mapOf("username" to "dr.kim", "password" to "kim-pass-1"), filled)
        assertTrue(page.loaded.last().contains("document.querySelector('.k-button.k-primary').click()"))
        // Logs in at the stub with exactly what the app filled in, as the real page would, so a
        // valid token proves the form got the right credentials.
        val token = host.token(filled.getValue("username"), filled.getValue("password"))
        (page.getJavascriptInterface("Android") as EOSJavaScriptInterface)
            .onLoginSuccess("""{"username":"dr.kim","password":"kim-pass-1","accessToken":"$token"}""")

        assertTrue(host.idleUntil { intro.isFinishing })
        assertEquals(MainActivity::class.java.name, intro.started().component!!.className)
        // The last user of company 1001 now holds the renewed token rather than the expired one.
        assertEquals(token, io { koin<UserRepository>().getLastUserOfCorporate(1001)!! }.accessToken)
        // The timeout that follows reports nothing once the login has succeeded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // After the timeout passes, nothing new has been started: main's intent was already taken
        // above and no second one follows.
        assertNull(intro.started())
    }

    @Test
    @Config(shadows = [PageWebView::class])
    fun silentLoginThatGetsNoAnswerOpensMainAfterItsTimeout() {
        expiredAutoLoginUser()
        val intro = startIntro()
        awaitLoginPage()
        // The silent login gives up after more than 7 and at most 9 seconds: nothing is started at
        // 7 s, while main has started by 9 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertNull(intro.started())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, intro.started().component!!.className)
    }

    @Test
    @Config(shadows = [PageWebView::class])
    fun silentLoginWhoseMemberIsNotFoundStillOpensMain() {
        expiredAutoLoginUser()
        val intro = startIntro()
        (awaitLoginPage().getJavascriptInterface("Android") as EOSJavaScriptInterface)
            .onLoginSuccess("""{"username":"dr.nobody","password":"x","accessToken":"${host.token("dr.kim", "kim-pass-1")}"}""")
        // Although the bridge reports a username the backend has no member for, the intro still
        // finishes and opens main.
        assertTrue(host.idleUntil { intro.isFinishing })
        assertEquals(MainActivity::class.java.name, intro.started().component!!.className)
    }
}
