package com.evtevia.eos.util.ext

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

private val mainHandler = Handler(Looper.getMainLooper())

private val ioExecutor = Executors.newSingleThreadExecutor()

private const val VIEW_ROUTE_DELAY = 150L

private const val RIPPLE_ANIM_DELAY = 300L

private const val TUTORIAL_DELAY = 1000L

fun mainThread(block: () -> Unit) {
    mainHandler.post(block)
}

fun ioThread(block: () -> Unit) {
    ioExecutor.execute(block)
}

fun mainThreadPostdelayed(block: () -> Unit, ms: Long) {
    mainHandler.postDelayed(block, ms)
}

fun postDelay(ms: Long, block: () -> Unit) = mainThreadPostdelayed(block, ms)

// Lets a row's touch feedback show before the screen it opens replaces it.
fun viewRouteDelay(block: () -> Unit) = mainThreadPostdelayed(block, VIEW_ROUTE_DELAY)

fun delayRippleAnim(block: () -> Unit) = mainThreadPostdelayed(block, RIPPLE_ANIM_DELAY)

// Waits for the screen to settle before a tutorial prompt points at one of its views.
fun delayTutorial(block: () -> Unit) = mainThreadPostdelayed(block, TUTORIAL_DELAY)
