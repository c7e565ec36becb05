/*
 * Drives the playground hub and each demo screen under Robolectric. For most screens it checks
 * what they print into tvDebug; for the drawing screen it checks the layers' image matrices and
 * pixels. openScreen presses a hub button, reads the intent the hub started and builds that
 * activity from it. debug then runs the main looper until the text meets a condition or 20 seconds
 * pass. Coroutine and Rx samples work off the main thread, so the waits poll with short sleeps,
 * and longestIdle records the longest single looper run for the Rx test.
 */
package com.evtevia.eos.playground

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.evtevia.eos.R
import com.evtevia.eos.app.info.ActInfo
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.playground.architecture.ActPlayGroundArch
import com.evtevia.eos.playground.basic.ActPlayGroundBasic
import com.evtevia.eos.playground.coroutine.ActPlayGroundCoroutine
import com.evtevia.eos.playground.draw.ActDraw2D
import com.evtevia.eos.playground.draw.DrawView
import com.evtevia.eos.playground.rx.ActPlayGroundRx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.github.GitHubSearchServer

@RunWith(RobolectricTestRunner::class)
class ActPlayGroundTest {

    @After
    fun stop() = stopKoin()

    /** Presses the hub's button and starts the screen it asks for. */
    private fun openScreen(button: Int): ActivityController<Activity> {
        val hub = Robolectric.buildActivity(ActPlayGround::class.java).setup().get()
        hub.findViewById<Button>(button).performClick()
        val intent = shadowOf(hub).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup()
    }

    private fun open(button: Int): Activity = openScreen(button).get()

    /**
     * Clicks each button by id, in argument order.
     */
    private fun Activity.press(vararg buttons: Int) = buttons.forEach { findViewById<Button>(it).performClick() }

    /** The longest single run of the main looper's queue in [debug], in ms. */
    private var longestIdle = 0L

    /** tvDebug once done(it) holds or 20 s have passed, running the main looper meanwhile. */
    private fun Activity.debug(done: (String) -> Boolean = { true }): String {
        // The deadline is fixed once per call. On timeout the last text is returned as it stands,
        // and the caller's assertions report the mismatch.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            val start = System.currentTimeMillis()
            // idle runs every task queued on the main looper, including those that background work
            // has posted since the last pass.
            shadowOf(Looper.getMainLooper()).idle()
            // Only the idle call is timed, not the sleep, so the value measures how long the main
            // thread was kept busy.
            longestIdle = maxOf(longestIdle, System.currentTimeMillis() - start)
            val text = findViewById<TextView>(R.id.tvDebug).text.toString()
            if (done(text) || System.currentTimeMillis() > end) return text
            // The sleep gives background threads time to post more work before the next idle.
            Thread.sleep(10)
        }
    }

    /**
     * Counts overlapping occurrences, one per window of part's length, so "aaa".count("aa") is 2;
     * an empty part makes windowed throw.
     */
    private fun String.count(part: String) = windowed(part.length).count { it == part }

    @Test
    fun hubOpensEachDemoScreen() {
        // The way in: ActInfo's playground button (the company stored as the company list stores it).
        ServerManager.setCurrentCorporate(RuntimeEnvironment.getApplication(), ServerManager.list[1])
        val info = Robolectric.buildActivity(ActInfo::class.java).setup().get()
        info.findViewById<Button>(R.id.btnPlayground).performClick()
        // nextStartedActivity pops the newest recorded start, which here is the playground hub.
        val opened = shadowOf(info).nextStartedActivity
        assertEquals(ActPlayGround::class.java.name, opened.component?.className)
        val hub = Robolectric.buildActivity(ActPlayGround::class.java, opened).setup().get()
        hub.press(R.id.btnArch, R.id.btnBasic, R.id.btnCoroutine, R.id.btnRx, R.id.btnDraw2D)
        // nextStartedActivity hands out the latest first.
        val started = generateSequence { shadowOf(hub).nextStartedActivity?.component?.className }.toList().reversed()
        assertEquals(listOf(ActPlayGroundArch::class, ActPlayGroundBasic::class, ActPlayGroundCoroutine::class,
            ActPlayGroundRx::class, ActDraw2D::class).map { it.java.name }, started)
    }

    @Test
    fun stateMachineLogsEachChangeAndRefusesAnActionItsStateDoesNotAccept() {
        val arch = open(R.id.btnArch)
        arch.press(R.id.btnConsumeAction)
        // Replaces each default toString of an fsm class (package plus @hash) with its simple
        // name, so the log compares independently of hash codes.
        fun shown() = arch.debug().replace(Regex("com\\.evtevia\\.eos\\.playground\\.architecture\\.fsm\\.(\\w+)@\\w+"), "$1")
        val log = shown()
        // One press runs four changes, from null through Idle, Initing and InitComplete to Open,
        // and each logs its old and new value.
        assertEquals("[ PDFIdle ] : old :null \n\n new :PDFIdle\n \n" +
            "[ PDFIniting ] : old :PDFIdle \n\n new :PDFIniting\n \n" +
            "[ PDFInitComplete ] : old :PDFIniting \n\n new :A.doc\n \n" +
            "[ PDFOpen ] : old :PDFInitComplete \n\n new :PDFOpen\n \n", log)
        // PDFOpen accepts only AnnotationClicked, so a second start is refused at its first step, and the refusal shows.
        arch.press(R.id.btnConsumeAction)
        // The first run's lines stay, and only the error line is appended.
        assertEquals(log + "[ Error ] : PDF Open State Fail \n", shown())
    }

    @Test
    fun sealedSamplesLogTheirStates() {
        val basic = open(R.id.btnBasic)
        basic.press(R.id.btnSealedBasic, R.id.btnSealedWithObservable, R.id.btnSealedWithLiveData)
        // Applies the same stripping to NetworkState's nested classes, matched on the $ between
        // the outer and inner name.
        val log = basic.debug().replace(Regex("com\\.evtevia\\.eos\\.playground\\.basic\\.sealed\\.NetworkState\\$(\\w+)@\\w+"), "$1")
        // Each Observable state is logged twice, the callback line and then the state line, giving
        // eight lines for four states.
        val observable = listOf("Init -> newState : Init", "Loading -> newState : Loading",
            "Success -> newState : i'am Success ", "Error -> newState : error!")
            .flatMap { listOf("SealedWithObservable : Call onChangeNetworkState", "SealedWithObservable : $it") }
        // The LiveData observer first gets the value set at construction, then each change.
        val liveData = listOf("null" to "Init", "Init" to "Init", "Init" to "Loading", "Loading" to "Success", "Success" to "Error")
            .map { (old, new) -> "fullState[ $new ] : old :$old \n\n new :$new\n" }
        // The SealedBasic line and the current-state line come first, then the Observable lines,
        // then the five LiveData lines; each line ends with " \n".
        val expected = listOf("SealedBasic : Success Member name : I'am Success", "ActPlayGround, currentState : Init") +
            observable + liveData
        assertEquals(expected.joinToString("") { "$it \n" }, log)
    }

    @Test
    fun coroutineSamplesRunAndFetchTheSearch() {
        // use closes the server when the block ends, after finally has restored the URL.
        GitHubSearchServer().use { server ->
            val url = PlayGroundUtil.gitSearchUrl
            // gitSearchUrl is a shared static, so only its host is swapped for the server's, and
            // finally puts it back even when an assertion fails.
            PlayGroundUtil.gitSearchUrl = url.replace("https://api.github.com", server.baseUrl)
            try {
                // The body fetched directly here is what the screen should print, and it is
                // compared below in slices.
                val body = PlayGroundUtil().gitApi()
                val co = open(R.id.btnCoroutine)
                co.press(R.id.thPrint, R.id.coBlockPrint, R.id.mockThread, R.id.mockRoutine,
                    R.id.nonPreempt, R.id.preempt, R.id.stopExecution)
                // Waits for the whole run: six result lines, a hundred runBlock lines, thirteen
                // apiCallBackLess lines and MainLog3.
                val log = co.debug { it.contains("MainLog3") && it.count(" 결과 : ") == 6 && it.count("runBlock : ") == 100 &&
                    it.count("apiCallBackLess") == 13 }
                // The hundred runBlock lines split evenly between the two blocks.
                assertEquals(50 to 50, log.count("runBlock : 1") to log.count("runBlock : 2"))
                assertEquals(1, log.count(" [1] 결과 : 1+2+3"))
                assertEquals(5, log.count("결과 : 1+1+1"))
                // The expected lines are built from the body's first 10, 20 or 30 characters.
                assertEquals(2, log.count("apiCallBackLess1-1 : ${body.take(30)} \n"))
                assertTrue(log.contains("apiCallBackLess2-1 : ${body.take(10)} ${body.substring(10, 20)} ${body.substring(20, 30)} \n"))
                // Each of the three MainLog markers follows its own apiCallBackLess2 line.
                for (i in 1..3) assertTrue(log.contains("apiCallBackLess2-$i : ${body.take(20)} \nlog : MainLog$i \n"))
            } finally {
                PlayGroundUtil.gitSearchUrl = url
            }
        }
    }

    @Test
    fun rxSamplesRetryTheTimedOutCall() {
        // The controller is kept so that the screen can be destroyed later.
        val screen = openScreen(R.id.btnRx)
        val rx = screen.get()
        rx.press(R.id.btnRetry, R.id.btnRetryUntil, R.id.btnRetryWhen)
        // The counts are minimums, because retryUntil and retryWhen keep going while the test
        // waits.
        val log = rx.debug { it.count("RetryBasic [") >= 3 && it.count("RetryUntil [") >= 2 && it.count("RetryWhens [") >= 4 }
        // retryUntil waits a second between tries off the main thread, which stays free.
        assertTrue("$longestIdle ms", longestIdle < 900)
        // Destroyed (turned, say), the screen's retries stop with it.
        screen.pause().stop().destroy()
        // A snapshot taken right after destroy must equal one taken 2.5 s later, so no retry wrote
        // to tvDebug in between.
        val shown = rx.debug()
        Thread.sleep(2500)
        assertEquals(shown, rx.debug())
        // retry(2): the first call and two retries; retryUntil and retryWhen keep retrying.
        assertEquals(3, log.count("RetryBasic [ doOnError ] : http://www.google.com : no response in 1000 ms \n"))
        assertTrue(log.count("RetryUntil [ doOnError ] : http://www.google.com") >= 2)
        assertTrue(log.count("RetryWhens [ doOnError ] : http://www.google.com") >= 4)
    }

    /**
     * Dispatches one touch event whose pointers come from xy as x, y pairs with ids counted up
     * from 0; halving the size drops an odd trailing value. Times, meta state, device, edge flags,
     * source and flags are all 0, and precision is 1.
     */
    private fun DrawView.touch(action: Int, vararg xy: Float) {
        val n = xy.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f } }
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /**
     * Copies the nine matrix entries so they can be compared by index, such as MSCALE_X.
     */
    private fun Matrix.values() = FloatArray(9).also { getValues(it) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawViewDrawsATouchAndZoomsAndPansBothLayersTogether() {
        val draw = open(R.id.btnDraw2D).findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawView
        // Idling first lets layout finish, so the matrix read as before is the fitted one.
        shadowOf(Looper.getMainLooper()).idle()
        val before = draw.imageLayer!!.imageMatrix.values()
        // Draws a one-finger stroke along y 100 from x 40 to x 100, which the pixel checks look
        // for.
        draw.touch(MotionEvent.ACTION_DOWN, 40f, 100f)
        draw.touch(MotionEvent.ACTION_MOVE, 100f, 100f)
        draw.touch(MotionEvent.ACTION_UP, 100f, 100f)
        // Builds POINTER_DOWN with pointer index 1 in the index bits, meaning the second finger
        // lands.
        val pinch = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        draw.touch(MotionEvent.ACTION_DOWN, 100f, 300f)
        draw.touch(pinch, 100f, 300f, 200f, 300f)
        // The fingers go from 100 apart to 200 apart, so the zoom doubles, and their midpoint
        // moves from x 150 to x 200, so the image also pans.
        draw.touch(MotionEvent.ACTION_MOVE, 100f, 300f, 300f, 300f)
        val after = draw.imageLayer!!.imageMatrix.values()
        // Both layers must carry the same matrix after the gesture.
        assertEquals(after.toList(), draw.drawLayer!!.imageMatrix.values().toList())
        assertEquals(2 * before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.01f)
        assertNotEquals(before[Matrix.MTRANS_X], after[Matrix.MTRANS_X])

        // Renders the whole view into a bitmap of its own size so that pixels can be read.
        val shot = Bitmap.createBitmap(draw.width, draw.height, Bitmap.Config.ARGB_8888)
        draw.draw(Canvas(shot))
        // The stroke's pixel is red, while the one 30 px below it is not.
        assertEquals(Color.RED, shot.getPixel(70, 100))
        assertNotEquals(Color.RED, shot.getPixel(70, 130))
    }
}
