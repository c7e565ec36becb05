package com.evtevia.eos.util.recyclerview.swiper

/**
 * A row that ItemTouchHelperExtension can swipe open: it reveals an action area this wide
 * (in pixels) and stays open there.
 */
interface Extension {
    fun getActionWidth(): Float
}
