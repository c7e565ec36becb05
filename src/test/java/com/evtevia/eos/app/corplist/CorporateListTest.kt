/*
 * Runs the company list end to end against the stub servers. One test picks a company on a first
 * intro, checks what is stored, and checks that the next start goes straight to main. The other
 * changes company from a running session and checks the logout and the intro relaunch.
 */
package com.evtevia.eos.app.corplist

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evtevia.eos.AppHost
import com.evtevia.eos.EosApplication
import com.evtevia.eos.R
import com.evtevia.eos.io
import com.evtevia.eos.api.dto.CredentialDTO
import com.evtevia.eos.api.retrofit.IdpAPIService
import com.evtevia.eos.app.intro.ActIntro
import com.evtevia.eos.app.intro.awaitList
import com.evtevia.eos.app.intro.koin
import com.evtevia.eos.app.intro.shownList
import com.evtevia.eos.app.intro.startIntro
import com.evtevia.eos.app.intro.storeKoUser
import com.evtevia.eos.app.intro.token
import com.evtevia.eos.app.main.MainActivity
import com.evtevia.eos.db.SharedObjectPreference
import com.evtevia.eos.db.SharedPreferenceHelper
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CorporateListTest {
    @get:Rule val host = AppHost()

    /**
     * Only rows laid out as children are seen, each cast to the adapter's CorporateViewHolder to
     * read its binding.
     */
    private fun FmtCorporateList.cards() = requireView().findViewById<RecyclerView>(R.id.corporateRecyclerView).let { rv ->
        (0 until rv.childCount).map { (rv.getChildViewHolder(rv.getChildAt(it)) as CorporateListAdapter.CorporateViewHolder).binding }
    }

    /**
     * Clicks the card bound to companyId; first throws NoSuchElementException when no visible card
     * has it.
     */
    private fun FmtCorporateList.tap(companyId: Long) = cards().first { it.corporateUrlDTO!!.companyId == companyId }.cardView.performClick()

    /**
     * Advances the main looper's clock, running whatever was posted for that span, such as delayed
     * tutorial prompts.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun companyChosenAtIntroIsStoredWithItsLanguageAndClientsAndOpensMain() {
        val intro = startIntro()
        val list = host.awaitList(intro)
        // The list shows two companies, Korean flag first and Russian second, checked through the
        // drawable resources the icons came from.
        assertEquals(listOf(R.drawable.ic_kr, R.drawable.ic_ru), list.cards().map { shadowOf(it.icon.drawable).createdFromResId })

        // The first-run tutorial points at the search; once dismissed it is stored as seen.
        idleFor(2)
        val decor = intro.window.decorView as ViewGroup
        val prompt = (0 until decor.childCount).map { decor.getChildAt(it) }.single { it.javaClass.simpleName == "PromptView" }
        // A touch at x 1, y height minus 1 (the prompt's bottom edge) dismisses it.
        prompt.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, prompt.height - 1f, 0))
        idleFor(2)
        assertTrue(SharedObjectPreference.getTutorial(host.app).corporate)

        val search = list.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.app_bar_search).actionView as SearchView
        // A Cyrillic query narrows the list to company 1007 alone; clearing it brings both cards
        // back.
        search.setQuery("РОС", false)
        assertTrue(host.idleUntil { list.corporateAdapter!!.itemCount == 1 })
        assertEquals(1007L, list.cards().single().corporateUrlDTO!!.companyId)
        search.setQuery("", false)
        assertTrue(host.idleUntil { list.cards().size == 2 })

        // Tapping a company on the intro's list finishes the intro and starts MainActivity,
        // storing the company, its language and its endpoint.
        list.tap(1001)
        assertTrue(host.idleUntil { intro.isFinishing })
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertEquals(1001L, ServerManager.getCurrentCorporate(host.app).companyId)
        assertEquals("ko", EosApplication.localeManager.getLanguage(host.app))
        // The stored endpoint is the stub backend's URL, which Remote Config names for company
        // 1001.
        assertEquals(host.stubs.backendUrl, SharedPreferenceHelper.getCurrentEndpointURL(host.app))
        // The REST clients now talk to the company's endpoint.
        assertTrue(io { koin<IdpAPIService>().getToken(CredentialDTO("dr.kim", "kim-pass-1")).blockingGet() }.access_token.isNotEmpty())

        // The next start skips the list.
        val next = startIntro()
        assertTrue(host.idleUntil { next.isFinishing })
        assertNull(next.shownList())
        assertEquals(MainActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }

    @Test
    fun changingCompanyFromMainLogsOutAndRelaunchesIntroWithTheNewFlag() {
        // Stores dr.kim with a token from host.token and sets a backend cookie, so the logout has
        // a session and a cookie to clear.
        host.storeKoUser("dr.kim", "kim-pass-1", host.token("dr.kim", "kim-pass-1"))
        CookieManager.getInstance().setCookie(host.stubs.backendUrl, "access_token=abc")
        // The intro of this run caches the companies and opens main.
        val intro = startIntro()
        assertTrue(host.idleUntil { intro.isFinishing })

        // The list opens on its own activity, outside the intro; its fragment is found by tag, and
        // its adapter exists once the cached companies load.
        val screen = Robolectric.buildActivity(ActCorporateList::class.java).setup().get()
        val list = screen.supportFragmentManager.findFragmentByTag(FmtCorporateList.TAG) as FmtCorporateList
        assertTrue(host.idleUntil { list.corporateAdapter != null })
        list.tap(1007)
        // Picking a different company asks for confirmation first; the negative button, labelled
        // change_server_to, confirms the switch.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.corporate_alert_change_body), confirm.findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals(screen.getString(R.string.change_server_to), confirm.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(host.idleUntil { screen.isFinishing })

        val relaunch = shadowOf(screen).nextStartedActivity
        assertEquals(ActIntro::class.java.name, relaunch.component!!.className)
        // The relaunch carries the flag mode and the new locale ru_RU, and clears the task so the
        // old screens do not stay behind.
        assertEquals(ActIntro.MODE_SHOW_FLAG, relaunch.getStringExtra(ActIntro.KEY_SPLASH_MODE))
        assertEquals("ru_RU", relaunch.getStringExtra(ActIntro.KEY_LOCALE))
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking keeps only the two task flags, so other flags on the intent do not affect the
        // check.
        assertEquals(newTask, relaunch.flags and newTask)
        assertEquals(1007L, ServerManager.getCurrentCorporate(host.app).companyId)
        assertEquals("ru", EosApplication.localeManager.getLanguage(host.app))
        assertNull(CookieManager.getInstance().getCookie(host.stubs.backendUrl))
        // The logout writes the token, then the flag, off the main thread: wait for both.
        assertTrue(host.idleUntil { io { koin<UserRepository>().getLastUserOfCorporate(1001)!! }.let { it.accessToken == null && !it.autoLogin } })
    }
}
