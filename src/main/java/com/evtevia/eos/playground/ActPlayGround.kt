/*
 * Inflates a menu layout and wires five buttons, each starting its own demo activity through an
 * explicit Intent; nothing is passed along and no result is expected.
 */
package com.evtevia.eos.playground

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.evtevia.eos.R
import com.evtevia.eos.playground.architecture.ActPlayGroundArch
import com.evtevia.eos.playground.basic.ActPlayGroundBasic
import com.evtevia.eos.playground.coroutine.ActPlayGroundCoroutine
import com.evtevia.eos.playground.draw.ActDraw2D
import com.evtevia.eos.playground.rx.ActPlayGroundRx

/**
 * Playground hub: one button per demo screen.
 */
class ActPlayGround : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_play_ground)

        // These lookups are used as non-null, so the layout must hold all five ids or opening the
        // screen throws.
        findViewById<Button>(R.id.btnArch).setOnClickListener { open(ActPlayGroundArch::class.java) }
        findViewById<Button>(R.id.btnBasic).setOnClickListener { open(ActPlayGroundBasic::class.java) }
        findViewById<Button>(R.id.btnCoroutine).setOnClickListener { open(ActPlayGroundCoroutine::class.java) }
        findViewById<Button>(R.id.btnRx).setOnClickListener { open(ActPlayGroundRx::class.java) }
        findViewById<Button>(R.id.btnDraw2D).setOnClickListener { open(ActDraw2D::class.java) }
    }

    /**
     * Starts the given activity class from this one; this screen is not finished, so back returns
     * here.
     */
    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
    }
}
