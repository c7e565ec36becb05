package com.evtevia.eos.util

import android.content.Context
import android.util.DisplayMetrics

object UIUtils {
    /**
     * Converts a dp value to pixels for the density of the given context.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
