/*
 * Screen that shows the transitions of an ActionConsume state machine as a growing text log.
 * onCreate observes the machine's state with the activity as lifecycle owner. On each change, it
 * pairs the new value with state.oldValue and passes both to actionConsume, which writes one
 * labelled line per PDFState subtype. The button asks the machine to start. stringBuilder holds
 * every line written since the last clearLog, and each log call rewrites tvDebug with the whole
 * buffer.
 */
package com.evtevia.eos.playground.architecture

import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import com.evtevia.eos.R
import com.evtevia.eos.playground.PlaygroundCallback
import com.evtevia.eos.playground.architecture.fsm.ActionConsume
import com.evtevia.eos.playground.architecture.fsm.EnableAnnotation
import com.evtevia.eos.playground.architecture.fsm.PDFIdle
import com.evtevia.eos.playground.architecture.fsm.PDFInitComplete
import com.evtevia.eos.playground.architecture.fsm.PDFIniting
import com.evtevia.eos.playground.architecture.fsm.PDFOpen
import com.evtevia.eos.playground.architecture.fsm.PDFState
import com.evtevia.eos.util.DLog

class ActPlayGroundArch : AppCompatActivity(), PlaygroundCallback {

    private val stringBuilder = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_play_ground_arch)

        DLog.i("LifeCycle ::> Arch ")

        ActionConsume().run {
            state.observe(this@ActPlayGroundArch, object : Observer<Any?> {
                override fun onChanged(newValue: Any?) {
                    val oldState = state.oldValue
                    // The !! and the cast assume every emitted value is a non-null PDFState;
                    // anything else throws here.
                    val newState = newValue!! as PDFState
                    this@ActPlayGroundArch.actionConsume(oldState, newState)
                }
            })

            findViewById<Button>(R.id.btnConsumeAction).setOnClickListener {
                // start() belongs to the ActionConsume receiver of run, not to the activity. A state
                // that refuses the action is logged rather than left to crash the screen.
                try {
                    start()
                } catch (e: RuntimeException) {
                    log("[ Error ]", e.message!!)
                }
            }
        }
    }


    fun actionConsume(oldState: PDFState?, newState: PDFState) {
        // The when is a statement, so a PDFState subtype not listed is not logged; for
        // PDFInitComplete only the pdf's name is printed, not the whole state.
        when (newState) {
            is PDFIdle -> log(
                "[ PDFIdle ]",
                "old :$oldState \n\n new :$newState\n"
            )

            is PDFIniting -> log(
                "[ PDFIniting ]",
                "old :$oldState \n\n new :$newState\n"
            )

            is PDFInitComplete -> log(
                "[ PDFInitComplete ]",
                "old :$oldState \n\n new :${newState.pdf.name}\n"
            )

            is PDFOpen -> log(
                "[ PDFOpen ]",
                "old :$oldState \n\n new :$newState\n"
            )

            is EnableAnnotation -> log(
                "[ EnableAnnotation ]",
                "old :$oldState \n\n new :$newState\n"
            )
        }
    }

    override fun log(label: String, text: String) {
        // Because the buffer is appended to and then set in full, the view shows the whole
        // history; two calls leave two lines.
        findViewById<AppCompatTextView>(R.id.tvDebug).text =
            stringBuilder.append("$label : $text \n").toString()
    }

    override fun clearLog() {
        // clear returns the emptied builder, so the view is set to an empty string.
        findViewById<AppCompatTextView>(R.id.tvDebug).text = stringBuilder.clear().toString()
    }

    companion object {
        const val EXTRA_ORDER_ID = "EXTRA_NAME"
        const val QUERY_ORDER_ID = "orderId"
    }
}
