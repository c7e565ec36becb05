/*
 * Hosts three retry experiments. Each helper gets this activity as its PlaygroundCallback, one
 * button starts each helper, and all three are destroyed with the activity. Helpers report through
 * log, which appends to one shared StringBuilder and shows the whole text, so lines pile up until
 * clearLog empties it.
 */
package com.evtevia.eos.playground.rx

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.evtevia.eos.R
import com.evtevia.eos.playground.PlaygroundCallback
import com.evtevia.eos.playground.rx.retry.RetryBasic
import com.evtevia.eos.playground.rx.retry.RetryUntil
import com.evtevia.eos.playground.rx.retry.RetryWhens

class ActPlayGroundRx : AppCompatActivity(), PlaygroundCallback {

    private val stringBuilder = java.lang.StringBuilder()

    /**
     * Created with the activity instance itself before onCreate runs; the helpers reach the screen
     * only through log and clearLog.
     */
    val retryBasic = RetryBasic(this)
    val retryUntil = RetryUntil(this)
    val retryWhen = RetryWhens(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_play_ground_rx)
        findViewById<Button>(R.id.btnRetry).setOnClickListener {retryBasic.start()}
        findViewById<Button>(R.id.btnRetryUntil).setOnClickListener { retryUntil.start() }
        // This button calls step1 on the RetryWhens helper, while the other two buttons call
        // start.
        findViewById<Button>(R.id.btnRetryWhen).setOnClickListener { retryWhen.step1() }
    }


    /**
     * Cleanup runs when the activity is destroyed, finished or not, so no helper outlives it.
     */
    override fun onDestroy() {
        super.onDestroy()
        retryBasic.destroy()
        retryUntil.destroy()
        retryWhen.destroy()
    }

    override fun log(label: String, text: String) {
        findViewById<AppCompatTextView>(R.id.tvDebug).let {
            // Each call rewrites the view with everything logged so far, so after two calls it
            // shows two lines.
            it.text = stringBuilder.append("${label} : ${text} \n").toString()
        }
    }

    override fun clearLog() {
        findViewById<AppCompatTextView>(R.id.tvDebug).let {
            // clear empties the builder and returns it, so the view goes blank and later log calls
            // start fresh.
            it.text = stringBuilder.clear().toString()
        }
    }
}
