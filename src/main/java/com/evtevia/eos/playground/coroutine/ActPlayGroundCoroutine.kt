/*
 * Screen that runs coroutine and thread samples on button taps and shows their log output. The
 * activity is the PlaygroundCallback handed to BasicCoroutine and OfficialCoroutine, so their log
 * and clearLog calls land in the tvDebug text view. A rotate animation on threadChecker keeps
 * turning only while the main thread is free, which shows when a sample blocks it.
 */
package com.evtevia.eos.playground.coroutine

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.evtevia.eos.R
import com.evtevia.eos.playground.PlaygroundCallback

class ActPlayGroundCoroutine : AppCompatActivity(), PlaygroundCallback
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_play_ground_coroutine)

        val rotateAnim : Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate)
        findViewById<LinearLayout>(R.id.threadChecker).also {
            it.animation = rotateAnim
        }

        val basicCoroutine = BasicCoroutine(this)
        val officialCoroutine = OfficialCoroutine(this)
        findViewById<Button>(R.id.thPrint).also {
            it.setOnClickListener {  officialCoroutine.threadPrinter() }
        }
        findViewById<Button>(R.id.coBlockPrint).also {
            // coroutineBlockPrinter runs on a new plain thread rather than the main thread, so the
            // tap handler returns at once.
            it.setOnClickListener {  Thread { officialCoroutine.coroutineBlockPrinter() }.start()  }
        }
        findViewById<Button>(R.id.mockThread).also {
            // Here this is the activity, since a Kotlin lambda has no receiver of its own.
            it.setOnClickListener {  basicCoroutine.mockThread(this)  }
        }
        findViewById<Button>(R.id.mockRoutine).also {
            it.setOnClickListener {  basicCoroutine.mockCoroutine() }
        }
        findViewById<Button>(R.id.nonPreempt).also {
            it.setOnClickListener {  basicCoroutine.coroutineNonPreemptionSample() }
        }
        findViewById<Button>(R.id.preempt).also {
            it.setOnClickListener {  basicCoroutine.threadPreemptionSample(this) }
        }
        findViewById<Button>(R.id.stopExecution).also {
            it.setOnClickListener {  basicCoroutine.stopExecutionSample() }
        }
    }

    // Holds the full log: each log call appends "label : text " and a newline, then redisplays the
    // whole buffer, and clearLog empties it.
    private val stringBuilder = StringBuilder()
    override fun log(label: String, text: String)
    {
        findViewById<AppCompatTextView>(R.id.tvDebug).also {
            it.text = stringBuilder.append("$label : $text \n").toString()
        }
    }

    override fun clearLog()
    {
        findViewById<AppCompatTextView>(R.id.tvDebug).also {
            it.text = stringBuilder.clear().toString()
        }
    }
}
