/*
 * Debug screen with three buttons, each running a demo of the sealed NetworkState through a
 * different class, and a text view that gathers everything reported. The activity passes itself as
 * PlaygroundCallback, so those classes can reach log and clearLog. Those methods share one
 * StringBuilder with fullState. Text is only appended, so the view grows until clearLog empties
 * the builder.
 */
package com.evtevia.eos.playground.basic

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.evtevia.eos.R
import com.evtevia.eos.api.dto.member.MemberDTO
import com.evtevia.eos.playground.PlaygroundCallback
import com.evtevia.eos.playground.basic.sealed.NetworkState
import com.evtevia.eos.playground.basic.sealed.SealedBasic
import com.evtevia.eos.playground.basic.sealed.SealedWithLiveData
import com.evtevia.eos.playground.basic.sealed.SealedWithObservable

class ActPlayGroundBasic : AppCompatActivity() ,
    PlaygroundCallback {


    /**
     * Accumulates every logged line for the life of the activity; each log call redraws the view
     * from it.
     */
    private val stringBuilder = StringBuilder()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_play_ground_basic)


        val callback = this

        // Created once and reused by every click; each click builds a fresh Success wrapping a new
        // MemberDTO.
        val basic = SealedBasic(callback)
        findViewById<Button>(R.id.btnSealedBasic)
            .setOnClickListener {
                val dto = MemberDTO()
                dto.name = "I'am Success"
                basic.start(NetworkState.Success(dto))

            }

        val sealedWithObservable = SealedWithObservable(callback)
        findViewById<Button>(R.id.btnSealedWithObservable)
            .setOnClickListener {


                // Logged before the four steps run, so a repeated click shows the state the
                // previous run left behind.
                log("ActPlayGround, currentState",  sealedWithObservable.currentState.toString());
                sealedWithObservable.init()
                sealedWithObservable.loading()
                sealedWithObservable.success()
                sealedWithObservable.error()

            }

        findViewById<Button>(R.id.btnSealedWithLiveData)
            .setOnClickListener {
                // A new holder and a new observer tied to this activity are created on every
                // click.
                val data = SealedWithLiveData()

                data.state.observe(this, Observer {
                        newValue ->
                    val oldValue = data.state.oldValue
                    // Pairs the previous value kept by the holder with the new one before
                    // formatting.
                    fullState(oldValue, newValue!!)
                })

                // These four calls run in this fixed order on every click.
                data.init()
                data.loading()
                data.success()
                data.error()
            }
    }


    /**
     * Picks a label by the new state's subtype. A null old state is printed by string
     * concatenation as "old :null".
     */
    fun fullState(oldNetworkState: NetworkState?, newNetworkState: NetworkState) {

        when(newNetworkState) {
            is NetworkState.Init -> log("fullState[ Init ]", "old :" + oldNetworkState + " \n\n new :" + newNetworkState + "\n")

            is NetworkState.Loading ->log("fullState[ Loading ]", "old :" + oldNetworkState + " \n\n new :" + newNetworkState + "\n")

            is NetworkState.Success ->log("fullState[ Success ]", "old :" + oldNetworkState + " \n\n new :" + newNetworkState + "\n")

            is NetworkState.Error ->log("fullState[ Error ]", "old :" + oldNetworkState + " \n\n new :" + newNetworkState + "\n")
        }
    }

    /**
     * For example, log("A", "b") on an empty builder shows "A : b" followed by a space and a
     * newline.
     */
    override fun log(label : String, text: String) {

        val textView = findViewById<AppCompatTextView>(R.id.tvDebug)
        textView.text = stringBuilder.append(label + " : " + text + " \n").toString()
    }


    /**
     * Empties the builder and the view together, so the next log starts from blank text.
     */
    override fun clearLog() {

        val textView = findViewById<AppCompatTextView>(R.id.tvDebug)
        textView.text = stringBuilder.clear().toString()
    }
}
