/*
 * Runs NativeMainActivity under Robolectric through the same start-up the host uses. The intro
 * activity first runs with a stored company, then the activity is built from an explicit intent.
 * Tests act on whichever fragment sits in its fragment container. Helpers wait by advancing the
 * main looper in 20 ms rounds until a condition holds, look up views inside the top fragment,
 * collect visible text recursively, and read the persisted user back from the repository. Each
 * test logs in through the form, then checks one of these against the rows and members the stub
 * backend serves: login errors, token-based routing, the drawer and back handling, the order list
 * counts and filters, or the detail screen. Every lookup goes through top(), so a test must wait
 * with shows() for the expected screen before finding views in it.
 */
package com.evtevia.eos.app.order

import android.content.Intent
import android.graphics.Color
import android.os.Looper.getMainLooper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evtevia.eos.AppHost
import com.evtevia.eos.R
import com.evtevia.eos.io
import com.evtevia.eos.app.info.ActInfo
import com.evtevia.eos.app.intro.ActIntro
import com.evtevia.eos.app.login.FmtLogin
import com.evtevia.eos.app.order.detail.FmtOrderDetail
import com.evtevia.eos.app.order.list.FmtOrderList
import com.evtevia.eos.app.order.list.OrderFilterBottomSheet
import com.evtevia.eos.app.pushlist.ActPushList
import com.evtevia.eos.app.setting.ActSetting
import com.evtevia.eos.db.entity.UserEntity
import com.evtevia.eos.define.AWSInstance
import com.evtevia.eos.define.ServerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The native screens as the host starts them: NativeMainActivity from an intent, after the intro, against stubs/ BackendServer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // all six order rows on screen
class NativeOrderTest {
    /**
     * The rule supplies the application, the stub backend and Firebase, and idleUntil. Every
     * waiting helper below goes through it.
     */
    @get:Rule
    val host = AppHost()

    /** The intro runs with company 1001 stored (it picks the remote entry and builds the REST clients), then the host's intent. */
    private fun startNative(pick: (ActIntro) -> Unit = {}): NativeMainActivity {
        // Stores the company whose id equals AWSInstance.KO's before the intro is built, so the
        // intro starts with a company already set.
        ServerManager.setCurrentCorporate(host.app, ServerManager.list.first { it.companyId == AWSInstance.KO.companyId })
        val intro = Robolectric.buildActivity(ActIntro::class.java).setup().get()
        // The pick callback runs after the intro is set up and before the wait, so a test can
        // still tap a company row while the intro is on screen.
        pick(intro)
        // The intro is only awaited until it starts its next activity. That intent is not
        // replayed; restart() builds NativeMainActivity fresh from its own intent.
        waitFor { shadowOf(intro).nextStartedActivity != null }
        return restart()
    }

    /**
     * Each call builds a new activity instance and drives it through Robolectric's setup
     * lifecycle. State shared between instances lives only in the repository and the stubs.
     */
    private fun controller() = Robolectric.buildActivity(NativeMainActivity::class.java, Intent(host.app, NativeMainActivity::class.java)).setup()

    /**
     * Despite its name, this creates a new instance rather than restarting an existing one.
     */
    private fun restart() = controller().get()

    /**
     * Each round first advances the looper clock by 20 ms, then checks the condition. A false
     * result from idleUntil fails the test here rather than letting it continue on stale views.
     */
    private fun waitFor(condition: () -> Boolean) =
        assertTrue(host.idleUntil { idle(20); condition() })

    /**
     * Moves the paused main looper's clock forward and runs every posted or delayed task due
     * within that span.
     */
    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Null until the first fragment has been added to the container.
     */
    private fun NativeMainActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Also requires the fragment's view to exist, so find() can call requireView without throwing
     * during a transition.
     */
    private fun NativeMainActivity.shows(screen: Class<*>) = waitFor { screen.isInstance(top()) && top()!!.view != null }

    /**
     * Searches only the top fragment's view. Drawer rows live in the activity layout and are
     * looked up with the activity's own findViewById instead.
     */
    private fun <T : View> NativeMainActivity.find(id: Int): T = top()!!.requireView().findViewById(id)

    /**
     * Depth-first, children in index order. EditTexts and buttons count as TextViews; images add
     * nothing. For example, a row holding one TextView and a nested layout with two TextViews
     * yields three strings.
     */
    private fun View.texts(): List<String> = when (this) {
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        is TextView -> listOf(text.toString())
        else -> emptyList()
    }

    /**
     * Reads through the activity's own repository, so assertions see exactly what the login flow
     * persisted.
     */
    private fun NativeMainActivity.stored(): UserEntity? = io { userRepository.getLastUserOfCorporate() }

    /**
     * Fills both fields, then sets the checkbox, then clicks. It does not wait for the outcome, so
     * callers wait for either the list or the error text.
     */
    private fun NativeMainActivity.login(id: String, password: String, autoLogin: Boolean = true) {
        shows(FmtLogin::class.java)
        find<EditText>(R.id.fieldId).setText(id)
        find<EditText>(R.id.fieldPw).setText(password)
        find<CheckBox>(R.id.checkboxAutoLogin).isChecked = autoLogin
        find<View>(R.id.login).performClick()
    }

    /**
     * Waits until every adapter item has a child view. The h1200dp qualifier gives room for all
     * six rows, so childCount can reach itemCount.
     */
    private fun NativeMainActivity.rows(): RecyclerView = find<RecyclerView>(R.id.recyclerView).also { list ->
        waitFor { list.adapter?.itemCount == list.childCount && list.childCount > 0 }
    }

    /**
     * Clicks the first visible row whose texts include the name. first() throws if no row matches.
     */
    private fun NativeMainActivity.openDetail(patient: String) {
        shows(FmtOrderList::class.java)
        val list = rows()
        (0 until list.childCount).map { list.getChildAt(it) }.first { patient in it.texts() }.performClick()
        shows(FmtOrderDetail::class.java)
    }

    @Test
    fun loginFormStoresTheUserAndShowsTheList() {
        // Here no company is picked in the intro; the one stored by startNative is used.
        val a = startNative()
        a.shows(FmtLogin::class.java)
        val login = a.find<View>(R.id.login)
        // The button starts disabled and stays disabled with only the id entered. It enables once
        // the password is also set. Each idle lets the posted field updates run before checking.
        assertFalse(login.isEnabled)
        a.find<EditText>(R.id.fieldId).setText("dr.kim")
        idle(20)
        assertFalse(login.isEnabled)
        a.find<EditText>(R.id.fieldPw).setText("kim-pass-1")
        idle(20)
        assertTrue(login.isEnabled)
        // Auto-login is checked by default.
        assertTrue(a.find<CheckBox>(R.id.checkboxAutoLogin).isChecked)
        login.performClick()

        a.shows(FmtOrderList::class.java)
        // After login the list is the single back-stack entry.
        assertEquals(1, a.supportFragmentManager.backStackEntryCount)
        val user = a.stored()!!
        assertEquals("dr.kim" to true, user.login to user.autoLogin)
        // The backend registered exactly one device for the member during login.
        assertEquals(1, host.stubs.backend.member("dr.kim").getAsJsonArray("memberDevices").size())
        // A second activity built now goes straight to the list, because the stored token is still
        // valid.
        val again = controller()
        again.get().shows(FmtOrderList::class.java) // TOKEN_AVAILABLE
        // Recreated (turned, say), it keeps its one list and its drawer.
        val turned = again.recreate().get()
        turned.shows(FmtOrderList::class.java)
        assertFalse(host.idleUntil(1000) { turned.supportFragmentManager.backStackEntryCount > 1 })
        // The settings row is in the drawer. Its click starting ActSetting shows the drawer still
        // works after recreation.
        turned.findViewById<View>(R.id.settingGroup).performClick()
        waitFor { shadowOf(turned).nextStartedActivity?.component?.className == ActSetting::class.java.name }
    }

    @Test
    fun loginShowsTheRefusalAndActivatesANewMember() {
        val a = startNative()
        a.login("dr.kim", "wrong-pass")
        // The error text must match the shown string exactly, and the form must remain the top
        // fragment.
        waitFor { a.find<TextView>(R.id.errMessage).text == "승인되지 않은 아이디 입니다." }
        assertTrue(a.top() is FmtLogin)

        // A second login on the same form with another member succeeds.
        a.login("dr.lee", "lee-pass-2")
        a.shows(FmtOrderList::class.java)
        // The stub backend changes the new member's state to Active on that first login, and the
        // repository then holds that member instead of the first.
        assertEquals("Active", host.stubs.backend.member("dr.lee").get("currentState").asString)
        assertEquals("dr.lee", a.stored()!!.login)
    }

    @Test
    fun loginOnAnUnknownHostSaysSo() {
        host.stubs.firebase.stop() // Remote Config down: the intro offers its default companies, whose hosts don't resolve
        val a = startNative { intro ->
            var korea: View? = null
            // Both the list and its rows may be missing in early rounds, so each lookup tolerates
            // null until a row containing the company name appears.
            waitFor {
                val list = intro.findViewById<ViewGroup?>(R.id.corporateRecyclerView)
                korea = list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { row -> "한국법인" in row.texts() } }
                korea != null
            }
            // Tapping the card picks that company, replacing the one startNative stored.
            korea!!.findViewById<View>(R.id.cardView).performClick()
        }
        a.login("dr.kim", "kim-pass-1")
        waitFor { a.find<TextView>(R.id.errMessage).text == "법인 접속정보가 올바르지 않습니다.\n관리자에게 문의하세요." }
    }

    @Test
    fun loginWithNoAnswerFromTheServerSaysSo() {
        val a = startNative()
        a.shows(FmtLogin::class.java)
        // The backend is stopped only after the form is up, so only the login request itself goes
        // unanswered.
        host.stubs.backend.stop()
        a.login("dr.kim", "kim-pass-1")
        waitFor { a.find<TextView>(R.id.errMessage).text == "일시적 오류 입니다.\n서버관리자에게 문의 하세요." }
    }

    @Test
    fun hostRoutesByTheStoredLogin() {
        // Tokens issued from now on expire after three seconds.
        host.stubs.backend.setTokenLifetimeSeconds(3)
        var a = startNative()
        a.login("dr.kim", "kim-pass-1", autoLogin = false)
        a.shows(FmtOrderList::class.java)
        // Loops until the repository itself judges the stored access token unavailable.
        waitFor { !a.userRepository.isAvailableUserToken(a.stored()!!.accessToken) }
        // A new instance with an expired token and auto-login off shows the login form.
        a = restart()
        a.shows(FmtLogin::class.java) // TOKEN_EXPIRED without auto-login

        a.login("dr.kim", "kim-pass-1", autoLogin = true)
        a.shows(FmtOrderList::class.java)
        waitFor { !a.userRepository.isAvailableUserToken(a.stored()!!.accessToken) }
        // The lifetime is raised again before restarting, so the token fetched on refresh stays
        // valid for the rest of the test.
        host.stubs.backend.setTokenLifetimeSeconds(3600)
        a = restart()
        a.shows(FmtOrderList::class.java) // TOKEN_EXPIRED with auto-login: the list, its 401 answered by a new token
        // All six stub orders load after the refresh.
        assertEquals(6, a.rows().childCount)
    }

    @Test
    fun hostDrawerBackAndLogout() {
        val a = startNative()
        a.shows(FmtLogin::class.java)
        // Before login, tapping notifications in the drawer only shows the need-auth toast.
        a.findViewById<View>(R.id.notiGroup).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.main_need_auth) }

        a.login("dr.kim", "kim-pass-1")
        a.shows(FmtOrderList::class.java)
        val drawer = a.findViewById<DrawerLayout>(R.id.mDrawerLayout)
        a.find<View>(R.id.menu).performClick()
        // computeScroll advances the drawer's settling each round; the comment notes no drawing
        // happens here.
        waitFor { drawer.computeScroll(); drawer.isDrawerOpen(Gravity.START) } // no drawing here: the slide is settled by hand
        a.find<View>(R.id.menu).performClick()
        waitFor { drawer.computeScroll(); !drawer.isDrawerVisible(Gravity.START) }
        // Waiting with peek leaves the intent queued. nextStartedActivity then consumes it, so
        // each iteration sees only the start caused by its own row.
        for ((row, screen) in listOf(R.id.info_group to ActInfo::class, R.id.notiGroup to ActPushList::class, R.id.settingGroup to ActSetting::class)) {
            a.findViewById<View>(row).performClick()
            waitFor { shadowOf(a).peekNextStartedActivity() != null }
            assertEquals(screen.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        }

        a.openDetail("Jung Hana")
        // Back from the detail returns to the list rather than leaving.
        a.onBackPressedDispatcher.onBackPressed()
        a.shows(FmtOrderList::class.java)

        // A long press on the settings row logs out. The form returns and the stored user keeps
        // its row, but its token is cleared.
        a.findViewById<View>(R.id.settingGroup).performLongClick()
        a.shows(FmtLogin::class.java)
        waitFor { a.stored()!!.accessToken == null }
        // Back on the form only shows the exit toast at first. After 2.1 s the window has passed,
        // so the next press acts as a first press again and the activity does not finish. An
        // immediate further press then finishes it.
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(a.getString(R.string.main_back_pressed_is_exit), ShadowToast.getTextOfLatestToast())
        idle(2100)
        a.onBackPressedDispatcher.onBackPressed()
        assertFalse(a.isFinishing)
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun orderListCountsFiltersAndOpensDetail() {
        val a = startNative()
        a.login("dr.kim", "kim-pass-1")
        a.shows(FmtOrderList::class.java)
        assertEquals(6, a.rows().childCount)
        // Totals, reported, in progress, and the last counter, compared as shown strings.
        val counts = listOf(R.id.totalAll, R.id.totalReported, R.id.totalInProgress, R.id.totalGrand)
        assertEquals(listOf("6", "2", "2", "2"), counts.map { a.find<TextView>(it).text.toString() })
        val label = a.find<TextView>(R.id.optionFilterLabel)
        assertEquals("ALL", label.text)

        // Tapping the in-progress total filters the list to its two rows and relabels the filter.
        a.find<View>(R.id.totalInProgress).performClick()
        waitFor { a.rows().childCount == 2 && label.text == "Progress" }
        // Sorted, because row order within a filter is not asserted.
        assertEquals(listOf("Han Jisoo", "Yoon Taeho"), (0..1).map { a.rows().getChildAt(it).findViewById<TextView>(R.id.orderName).text.toString() }.sorted())

        (label.parent as View).performClick()
        waitFor { a.supportFragmentManager.fragments.any { it is OrderFilterBottomSheet && it.view != null } }
        val sheet = a.supportFragmentManager.fragments.filterIsInstance<OrderFilterBottomSheet>().single()
        // The label turns blue at once. The sheet then closes, its view becomes null, and the
        // granted filter leaves two rows.
        sheet.requireView().findViewById<View>(R.id.designGranted).performClick()
        assertEquals(Color.BLUE, sheet.requireView().findViewById<TextView>(R.id.labelGrant).currentTextColor)
        waitFor { a.rows().childCount == 2 && label.text == "Granted" && sheet.view == null }
        // Opening a filtered row checks that rows stay clickable after filtering.
        a.openDetail("Kang Mirae")
    }

    @Test
    fun orderDetailShowsTheOrderAndGoesBack() {
        val a = startNative()
        a.login("dr.kim", "kim-pass-1")
        a.openDetail("Jung Hana")
        val detail = a.top()!!.requireView()
        // Waits first, because the detail fills its fields after loading.
        waitFor { "Jung Hana" in detail.texts() }
        val texts = detail.texts()
        // Each string must equal one TextView's whole text, since list membership compares whole
        // strings. For example, the order-number label must include its trailing spaces and bar.
        for (shown in listOf("orderNo : 1001  |", "Guide 1001", "DesignReported", "04/02/1968", "Check sinus clearance on 26",
                "Seoul Smile Dental Clinic", "+82-2-555-0101", "[06236] 12 Teheran-ro, Gangnam-gu, Seoul", "영업사원 Park Jiho",
                "Park Jiho", "Design report uploaded, please review")) {
            assertTrue(shown, shown in texts)
        }
        // Exactly one comment row is shown.
        assertEquals(1, detail.findViewById<ViewGroup>(R.id.commentLl).childCount)
        assertTrue(detail.findViewById<ImageView>(R.id.icon).background != null)
        // The status text takes its colour from the design_reported_light resource.
        assertEquals(a.getColor(R.color.design_reported_light), (detail.findViewWithText("DesignReported") as TextView).currentTextColor)

        (detail.findViewWithText(a.getString(R.string.native_order_pdf)).parent as View).performClick()
        val pdf = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://pspdfkit.com/downloads/case-study-box.pdf", pdf.action to pdf.dataString)

        val toolbar = detail.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        a.shows(FmtOrderList::class.java)
        // The detail is removed from the fragment manager, not merely hidden.
        assertNull(a.supportFragmentManager.fragments.firstOrNull { it is FmtOrderDetail })
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches TextViews whose text contains the query, ignoring case.
     * single() therefore fails if the text appears in more than one view.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }
}
