package com.evtevia.eos.app.link

import android.content.Intent
import android.net.Uri
import com.evtevia.eos.app.intro.ActIntro
import com.evtevia.eos.app.pushlist.ActPushList
import com.evtevia.eos.playground.architecture.ActPlayGroundArch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchemeActivityTest {
    @After
    fun stopApp() = stopKoin()

    /** The screens a link starts, the one Back lands on first. */
    private fun open(link: String, taskRoot: Boolean = true): List<String?> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val pm = RuntimeEnvironment.getApplication().packageManager
        // The link must resolve through the package manager to SchemeActivity, as a browser's
        // would.
        assertEquals(SchemeActivity::class.java.name, pm.resolveActivity(intent, 0)!!.activityInfo.name)
        val controller = Robolectric.buildActivity(SchemeActivity::class.java, intent)
        // Set before setup, because the routing happens while the activity is being set up.
        shadowOf(controller.get()).setIsTaskRoot(taskRoot)
        val scheme = controller.setup().get()
        assertTrue(scheme.isFinishing)
        // Takes started intents until none are left and reverses the start order, so the screen
        // Back reaches first comes first.
        return generateSequence { shadowOf(scheme).nextStartedActivity?.component?.className }.toList().reversed()
    }

    @Test
    fun linkPathPicksTheScreenAndPutsIntroUnderItAtTheTaskRoot() {
        val intro = ActIntro::class.java.name
        assertEquals(listOf(intro, ActPushList::class.java.name), open("eos://open/PUSH"))
        assertEquals(listOf(intro, ActPlayGroundArch::class.java.name), open("eos://open/ARCH"))
        // A path naming no known screen starts only the intro.
        assertEquals(listOf(intro), open("eos://open/orders/7"))
        assertEquals(listOf(ActPushList::class.java.name), open("eos://open/PUSH", taskRoot = false))
    }
}
