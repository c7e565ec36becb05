/*
 * Waits for InitComplete and moves to PDFInitComplete with its PDF; any other action throws.
 */
package com.evtevia.eos.playground.architecture.fsm

class PDFIniting : PDFState {
    override fun transit(action: Action): PDFState {
        return when(action) {
            is Action.InitComplete-> PDFInitComplete(action.pdf)
            else -> throw RuntimeException("pdf Init State Fail")
        }
    }
}
