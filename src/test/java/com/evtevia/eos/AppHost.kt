package com.evtevia.eos

import android.os.Looper
import com.evtevia.eos.api.interceptor.TokenSetterInterceptor
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays the host's part around a test: the stubs/ servers up ([stubs]), Firebase started as the
 * manifest's FirebaseInitProvider would, and Koin stopped afterwards (Robolectric makes a new
 * EosApplication, which starts Koin, for every test in the same JVM).
 *
 * `@get:Rule val host = AppHost()`, then start the launcher (`Robolectric.buildActivity(ActIntro::class.java).setup()`)
 * and wait with [idleUntil].
 */
class AppHost(intro: String? = System.getProperty("stubs.intro")) : ExternalResource() {
    val stubs = StubServers(intro)

    val app: EosApplication get() = RuntimeEnvironment.getApplication() as EosApplication

    override fun before() {
        stubs.start()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    override fun after() {
        stopKoin()
        // The app's in-memory token cache outlives the test in this JVM, as it would not a restart.
        TokenSetterInterceptor.tokenCache = null
        stubs.stop()
    }

    /** Runs the main looper (the app posts to it) until [condition] holds; false after [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 20_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }
}

/** Runs [block] off the main thread (Room refuses queries on it), as the app's io work does. */
fun <T> io(block: () -> T): T {
    var result: Result<T>? = null
    kotlin.concurrent.thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}
