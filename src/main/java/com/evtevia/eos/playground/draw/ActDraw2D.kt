/*
 * Activity screen that on creation shows the act_draw2_d layout and adds no other behavior.
 */
package com.evtevia.eos.playground.draw

import android.os.Bundle
import com.evtevia.eos.R
import com.evtevia.eos.base.BaseActivity

class ActDraw2D : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_draw2_d)
    }
}
