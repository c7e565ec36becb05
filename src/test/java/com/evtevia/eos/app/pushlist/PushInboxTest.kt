/*
 * Runs push messages end to end under Robolectric. Messages enter through
 * EOSFirebaseInstanceIdService on a worker thread and are posted as notifications. While someone
 * is logged in, they are also stored through PushDAO and PushBtnDAO. ActPushList shows the stored
 * messages as one group per company, and a chat list per group. Setup picks company 1001 in the
 * intro and logs in through FmtLoginViewModel resolved from Koin, so later messages belong to the
 * stub member. until() advances the main looper 50 ms per round. Screen lookups return views of
 * resumed fragments only, so helpers give null during transitions. Tests cover storage and
 * notification styles, grouping and unread counts, chat order, taps and deletion, a second inbox
 * over a first, and swipe-to-delete.
 */
package com.evtevia.eos.app.pushlist

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.evtevia.eos.AppHost
import com.evtevia.eos.R
import com.evtevia.eos.app.intro.ActIntro
import com.evtevia.eos.app.login.FmtLoginViewModel
import com.evtevia.eos.app.login.LoginEvent
import com.evtevia.eos.app.main.MainActivity
import com.evtevia.eos.databinding.ItemCorporateBinding
import com.evtevia.eos.db.dao.PushBtnDAO
import com.evtevia.eos.db.dao.PushDAO
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.dimension.message.EOSFirebaseInstanceIdService
import com.evtevia.eos.dimension.messsage.dto.PushDataDTO
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import javax.imageio.ImageIO
import java.awt.image.BufferedImage

@RunWith(RobolectricTestRunner::class)
class PushInboxTest : KoinComponent {
    @get:Rule
    val host = AppHost()

    /**
     * Lazy, so the service is created on first use, after the rule has prepared the application;
     * each test gets its own.
     */
    private val service by lazy { Robolectric.buildService(EOSFirebaseInstanceIdService::class.java).create().get() }

    /** Runs the main looper with its clock moving on (animations, delayed posts) until [done]. */
    private fun until(done: () -> Boolean) =
        assertTrue(host.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() })

    /** The intro stores company KO (1001) picked from its list; then dr.kim logs in as the login form does. */
    private fun logIn(beforeLogin: () -> Unit = {}) {
        val intro = Robolectric.buildActivity(ActIntro::class.java).setup().get()
        var ko: View? = null
        until {
            val list = intro.findViewById<RecyclerView?>(R.id.corporateRecyclerView)
            // Matches the row by its data-bound company id rather than shown text. Rows without a
            // binding give null and are skipped.
            ko = list?.rows()?.firstOrNull { DataBindingUtil.getBinding<ItemCorporateBinding>(it)?.corporateUrlDTO?.companyId == 1001L }
            ko != null
        }
        DataBindingUtil.getBinding<ItemCorporateBinding>(ko!!)!!.cardView.performClick()
        // The card click stores the company and finishes the intro.
        until { intro.isFinishing }
        beforeLogin()
        // The view model gets a fresh SavedStateHandle as its Koin parameter and drives login
        // without the form. The text callbacks take TextWatcher-style positions, passed as zeros.
        val login = get<FmtLoginViewModel> { parametersOf(SavedStateHandle()) }
        login.onUserNameChanged("dr.kim", 0, 0, 0)
        login.onPasswordChanged("kim-pass-1", 0, 0, 0)
        login.tryLogin()
        until { login.event.value is LoginEvent.LoginSuccess }
    }

    /** Hands a data message to the service on a worker thread, as FCM does. */
    private fun push(id: Long, companyId: Long?, channel: String, body: String, vararg more: Pair<String, String>) {
        // Every value is a string, as in an FCM data payload. companyId is left out when null.
        // Extra pairs are put last, so a repeated key replaces an earlier value.
        val data = Bundle().apply {
            putString("pushId", "$id")
            companyId?.let { putString("companyId", "$it") }
            putString("channelName", channel)
            // The JSON is built by interpolation, so a body containing quotes would break it.
            putString("notification", """{"title":"T$id","body":"$body"}""")
            more.forEach { (key, value) -> putString(key, value) }
        }
        var error: Throwable? = null
        val service = service
        // join() blocks until handling ends. A throwable from the worker is kept and rethrown on
        // the test thread, so the test fails with it.
        Thread { try { service.onMessageReceived(RemoteMessage(data)) } catch (e: Throwable) { error = e } }
            .apply { start(); join() }
        error?.let { throw it }
        // Five milliseconds between messages gives each a distinct receipt time, which keeps
        // ordering by time deterministic.
        Thread.sleep(5) // distinct receipt times
    }

    private fun openInbox() = Robolectric.buildActivity(ActPushList::class.java).setup().get()

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Null when the tagged fragment is missing or not resumed.
     */
    private fun ActPushList.screen(tag: String) = supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }?.view
    private fun ActPushList.groups() = screen("FmtPushGroupList")?.findViewById<RecyclerView>(R.id.recyclerView)?.rows()
    private fun ActPushList.chat() = screen("FmtPushListChat")?.findViewById<RecyclerView>(R.id.pushListNormal)?.rows()
    /**
     * first() throws if no group carries that title.
     */
    private fun ActPushList.group(channel: String) = groups()!!.first { it.text(R.id.text_list_main_title) == channel }

    /**
     * The navigation button has no id. It is found as the ImageButton whose drawable is the
     * toolbar's navigation icon.
     */
    private fun Toolbar.navigate() = (0 until childCount).map(::getChildAt).first { it is ImageButton && it.drawable == navigationIcon }.performClick()

    /** The activities started since the last call, oldest first. */
    private fun started() = generateSequence { shadowOf(host.app).nextStartedActivity }.toList().reversed()

    /** The date as [pattern] shows it now or a minute ago. */
    private fun assertDate(pattern: String, shown: String) = assertTrue(shown,
        (0..1).any { SimpleDateFormat(pattern).format(Date(System.currentTimeMillis() - it * 60_000)) == shown })

    @Test
    fun receiptKeepsTheTokenStoresTheLoggedInUsersMessageAndNotifies() {
        // The shadow records posted notifications by id. The assertions look each one up under its
        // push id.
        val notifications = shadowOf(host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The token arrives before login; login then registers it with the backend as the member
        // device's push key.
        logIn(beforeLogin = {
            service.onNewToken("fcm-token-7")
            // No one is logged in yet: notified, not stored.
            push(1, 1001, "Lab", "before login")
        })
        val member = host.stubs.backend.member("dr.kim")
        assertEquals("fcm-token-7", member.getAsJsonArray("memberDevices")[0].asJsonObject["pushKey"].asString)
        // Push 1 is notified even though nobody was logged in.
        assertEquals("T1", notifications.getNotification(1).extras.getString(Notification.EXTRA_TITLE))

        push(2, null, "Lab", "Crown ready", "targetUrl" to "https://portal/orders/2",
            "btns" to """[{"name":"Open","url":"https://portal/b1"},{"name":"Later","url":"https://portal/b2"}]""")
        // single() shows push 1 was not stored. Push 2 carries no companyId yet is stored under
        // 1001, the logged-in company.
        val stored = get<PushDAO>().getAllPushEntity().blockingFirst().single()
        assertEquals(listOf(2L, member["id"].asLong, 1001L, "T2", "Crown ready", "Lab"),
            listOf(stored.id, stored.userId, stored.userCompanyId, stored.title, stored.body, stored.channelName))
        assertEquals(listOf("Open" to "https://portal/b1", "Later" to "https://portal/b2"),
            get<PushBtnDAO>().getAllPushBtnEntity(2).blockingFirst().map { it.name to it.url })

        val text = notifications.getNotification(2)
        assertEquals("Crown ready", text.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // Tapping opens the intro with the payload DTO as a serializable extra.
        val tap = shadowOf(text.contentIntent).savedIntent
        assertEquals(ActIntro::class.java.name, tap.component!!.className)
        assertEquals("https://portal/orders/2", (tap.getSerializableExtra("DataDTO") as PushDataDTO).targetUrl)

        // An image message is shown once its picture has loaded.
        val png = File.createTempFile("push", ".png").apply { deleteOnExit() }
        // A real 8x8 PNG in a temp file, loaded through its file URI. The waits below allow for
        // the image loading asynchronously.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png)
        push(3, 1001, "Lab", "Scan", "imageUrl" to png.toURI().toString())
        until { notifications.getNotification(3) != null }
        assertEquals("android.app.Notification\$BigPictureStyle", notifications.getNotification(3).extras.getString(Notification.EXTRA_TEMPLATE))
        // One whose picture does not load is shown as text.
        push(4, 1001, "Lab", "Scan lost", "imageUrl" to File(png.parentFile, "missing-${png.name}").toURI().toString())
        until { notifications.getNotification(4) != null }
        assertEquals("android.app.Notification\$BigTextStyle", notifications.getNotification(4).extras.getString(Notification.EXTRA_TEMPLATE))
    }

    @Test
    fun inboxShowsOneGroupPerValidCompanyWithUnreadCountAndOpensItsChat() {
        logIn()
        val inbox = openInbox()
        // Re-evaluated on each call; null while the group fragment is not resumed.
        val empty = { inbox.screen("FmtPushGroupList")?.findViewById<View>(R.id.empty_alarm_group)?.visibility }
        until { empty() == View.VISIBLE }

        // Five messages give three groups. 1001 and the missing id both count toward the first
        // channel, for two unread. 10001 and 10002 have one each. 1007 produces no group.
        push(11, 1001, "KO lab", "ko first")
        push(12, null, "KO lab", "ko last")
        push(13, 10001, "Denjob", "job")
        push(14, 10002, "Denple", "ple")
        push(15, 1007, "RU lab", "ru")
        until { inbox.groups()!!.size == 3 }
        assertEquals(View.GONE, empty())
        assertEquals(setOf(listOf("KO lab", "2"), listOf("Denjob", "1"), listOf("Denple", "1")),
            inbox.groups()!!.map { row -> listOf(row.text(R.id.text_list_main_title), row.text(R.id.text_un_read_cnt)) }.toSet())
        assertEquals("job", inbox.group("Denjob").text(R.id.text_list_main_content))
        assertDate("MM. dd a h:mm", inbox.group("Denjob").text(R.id.text_list_main_date))

        // Tapping a group's content opens its chat, titled with the channel name.
        inbox.group("Denjob").findViewById<View>(R.id.view_list_main_content).performClick()
        until { inbox.chat()?.size == 1 }
        assertEquals("Denjob", inbox.screen("FmtPushListChat")!!.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("job", inbox.chat()!![0].text(R.id.content))
    }

    @Test
    fun chatShowsMessagesOldestFirstMarksThemReadAndRoutesTaps() {
        logIn()
        // Four buttons are sent; the row's first three button children show B1 to B3.
        push(21, 1001, "KO lab", "Crown ready", "targetUrl" to "https://portal/orders/21", "btns" to
            (1..4).joinToString(",", "[", "]") { """{"name":"B$it","url":"https://portal/b$it"}""" })
        push(22, 1001, "KO lab", "See the scan", "imageUrl" to "https://img.example/scan.png")
        val inbox = openInbox()
        until { inbox.groups()?.size == 1 }
        assertEquals(View.VISIBLE, inbox.group("KO lab").findViewById<View>(R.id.text_un_read_cnt).visibility)
        inbox.group("KO lab").findViewById<View>(R.id.view_list_main_content).performClick()
        until { inbox.chat()?.size == 2 }

        // Message 21 comes before 22: oldest first.
        val (first, second) = inbox.chat()!!
        assertEquals(listOf("T21", "Crown ready", "T22", "See the scan"),
            listOf(first.text(R.id.title), first.text(R.id.content), second.text(R.id.title), second.text(R.id.content)))
        assertDate("MM. dd \na h:mm", first.text(R.id.date))
        assertTrue(first.findViewById<ImageView>(R.id.icon).drawable != null)
        // Only the message carrying an imageUrl shows its image view.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(first, second).map { it.findViewById<View>(R.id.image).visibility })
        val buttons = first.findViewById<ViewGroup>(R.id.btnContainer)
        assertEquals(listOf("B1", "B2", "B3"), (0..2).map { (buttons.getChildAt(it) as TextView).text.toString() })
        assertTrue((0..2).all { second.findViewById<ViewGroup>(R.id.btnContainer).getChildAt(it).visibility == View.GONE })

        // A tap on a message without a target URL goes nowhere; with one, or on a button, MainActivity opens on it.
        started()
        (second.findViewById<View>(R.id.image).parent as View).performClick()
        // Message 22 has no target URL, so tapping it starts nothing.
        assertEquals(emptyList<Intent>(), started())
        (first.findViewById<View>(R.id.image).parent as View).performClick()
        // The button at index 1 opens its own URL.
        buttons.getChildAt(1).performClick()
        val opened = started()
        assertEquals(listOf(MainActivity::class.java.name to "https://portal/orders/21", MainActivity::class.java.name to "https://portal/b2"),
            opened.map { it.component!!.className to it.getStringExtra(MainActivity.EXTRA_SPECIFIED_URL) })

        // A long press offers delete, which removes the message.
        (second.findViewById<View>(R.id.image).parent as View).performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the dialog's first item, which the test treats as delete.
        dialog.listView.performItemClick(dialog.listView.adapter.getView(0, null, dialog.listView), 0, 0)
        until { inbox.chat()?.map { it.text(R.id.title) } == listOf("T21") }

        // The toolbar returns to the groups: the rest is read now.
        inbox.screen("FmtPushListChat")!!.findViewById<Toolbar>(R.id.toolbar).navigate()
        until { inbox.groups()?.size == 1 }
        assertEquals(listOf("Crown ready", View.INVISIBLE), inbox.group("KO lab").let {
            listOf(it.text(R.id.text_list_main_content), it.findViewById<View>(R.id.text_un_read_cnt).visibility) })

        // Opened again, the chat shows the company's messages again; back returns to the groups, then leaves.
        inbox.group("KO lab").findViewById<View>(R.id.view_list_main_content).performClick()
        until { inbox.chat()?.size == 1 }
        // The first back returns to the groups; the second finishes the activity.
        inbox.onBackPressed()
        until { inbox.groups()?.size == 1 }
        inbox.onBackPressed()
        assertTrue(inbox.isFinishing)
    }

    @Test
    fun inboxWithNoOneLoggedInShowsItsEmptyView() {
        // A push's List landing opens the inbox before anyone has logged in.
        ServerManager.setCurrentCorporate(host.app, ServerManager.list[1])
        val inbox = openInbox()
        until { inbox.screen("FmtPushGroupList")?.findViewById<View>(R.id.empty_alarm_group)?.visibility == View.VISIBLE }
    }

    @Test
    fun inboxOpenedAgainOverAnEarlierOneShowsTheGroupsInBoth() {
        logIn()
        push(41, 1001, "KO lab", "ko")
        // The controller is kept so the first inbox's lifecycle can be driven later.
        val first = Robolectric.buildActivity(ActPushList::class.java).setup()
        until { first.get().groups()?.size == 1 }
        // From the drawer of the page a message opened, say.
        first.pause().stop()
        val second = Robolectric.buildActivity(ActPushList::class.java).setup()
        until { second.get().groups()?.size == 1 }
        second.pause().stop().destroy()
        first.restart().resume()
        push(42, 10002, "Denple", "ple")
        until { first.get().groups()?.size == 2 }
    }

    /**
     * Uses downTime 0, with each event stamped at the current uptime.
     */
    private fun RecyclerView.touch(action: Int, x: Float, y: Float) =
        dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

    @Test
    fun swipingAGroupRevealsDeleteWhichRemovesThatCompanysMessages() {
        logIn()
        push(31, 1001, "KO lab", "ko")
        push(32, 10002, "Denple", "ple")
        val inbox = openInbox()
        until { inbox.groups()?.size == 2 }
        val list = inbox.screen("FmtPushGroupList")!!.findViewById<RecyclerView>(R.id.recyclerView)
        val row = inbox.group("KO lab")
        val content = row.findViewById<View>(R.id.view_list_main_content)
        // The width of the hidden action area sets the threshold for a swipe to stay open.
        val width = row.findViewById<View>(R.id.view_list_repo_action_container).width
        val y = row.top + row.height / 2f
        // Starts ten pixels inside the list's right edge.
        val x = list.width - 10f
        fun swipe(by: Float) {
            list.touch(MotionEvent.ACTION_DOWN, x, y)
            // Four equal moves, then release. For example, with a 300 px action area, the first
            // swipe covers 100 px, under half, and springs back. The second covers 240 px and
            // settles at -300.
            for (step in 1..4) list.touch(MotionEvent.ACTION_MOVE, x - by * step / 4, y)
            list.touch(MotionEvent.ACTION_UP, x - by, y)
        }
        // Less than half the action width springs back; more stays open on the delete action.
        swipe(width / 3f)
        assertEquals(0f, content.translationX)
        swipe(width * 0.8f)
        assertEquals(-width.toFloat(), content.translationX)

        // A tap at the same point, now over the revealed delete action, removes that company's
        // messages.
        list.touch(MotionEvent.ACTION_DOWN, x, y)
        list.touch(MotionEvent.ACTION_UP, x, y)
        until { inbox.groups()?.map { it.text(R.id.text_list_main_title) } == listOf("Denple") }
        assertEquals(0f, inbox.group("Denple").findViewById<View>(R.id.view_list_main_content).translationX)
        // Only message 32 remains stored.
        assertEquals(listOf(32L), get<PushDAO>().getAllPushEntity().blockingFirst().map { it.id })
    }
}
