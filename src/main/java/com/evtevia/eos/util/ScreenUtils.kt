package com.evtevia.eos.util

import android.content.Context

/**
 * Size of the screen the given context shows on, in pixels.
 */
class ScreenUtils(context: Context?) {
    val height: Int = context!!.resources.displayMetrics.heightPixels
}
