package com.evtevia.eos

import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evtevia.eos.app.corplist.FmtCorporateList
import com.evtevia.eos.util.FragmentUtils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File
import java.time.Duration

/**
 * The start command of README's "Start" (not a test: surefire runs it only when named, with
 * `-Dtest=StartApp`). Plays the host: the stubs/ servers up and pointed to, Firebase started
 * (AppHost), EosApplication made from the manifest by Robolectric, then the launcher activity.
 * Once the intro has finished it prints the screen (activity, fragment, visible texts) and saves
 * it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StartApp.RenderThread::class])
class StartApp {
    @get:Rule val host = AppHost()

    /**
     * The host's render thread for RenderNode animations (the company list's circular reveal):
     * with native graphics Robolectric draws views but runs no render thread, which on a device
     * ends such an animation after its duration and tells its listeners.
     */
    @Implements(className = "android.graphics.animation.RenderNodeAnimator", isInAndroidSdk = false, callNativeMethodsByDefault = true)
    class RenderThread {
        @RealObject lateinit var animator: Animator

        @Implementation
        fun doStart() {
            reflector(Natives::class.java, animator).doStart()
            Handler(Looper.getMainLooper()).postDelayed({ if (animator.isRunning) reflector(Natives::class.java, animator).onFinished() }, animator.duration)
        }

        @ForType(className = "android.graphics.animation.RenderNodeAnimator")
        interface Natives {
            @Direct fun doStart()
            fun onFinished()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(launcher, launch).setup().get() as FragmentActivity
        // A first start's intro ends on the company list. The looper's clock moves on as a device's would.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && (FragmentUtils.getCurrentFragment(screen) as? FmtCorporateList)?.corporateAdapter == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.isShown && view.text.isNotBlank()) texts += view.text.toString().replace("\n", " ")
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        val decor = screen.window.decorView
        walk(decor)
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(shot))
        val png = File("target/start-screen.png")
        png.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Activity: ${screen.javaClass.simpleName}")
        println("Fragment: ${FragmentUtils.getCurrentFragment(screen)?.javaClass?.simpleName}")
        println("Texts: ${texts.joinToString(" | ")}")
        println("Screen: ${png.path} (${shot.width}x${shot.height})")
    }
}
