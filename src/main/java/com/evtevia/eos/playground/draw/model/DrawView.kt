/*
 * Extends FrameLayout and sets spacing by constructor: the one-argument and three-argument forms
 * leave it at 0, the two-argument form sets 3, and the three-argument form also calls the empty
 * function.
 */
package com.evtevia.eos.playground.draw.model

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DrawView : FrameLayout {

    internal var spacing : Int = 0

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        spacing = 3
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        function()
    }

    fun function() {

    }
}
