/*
 * Starting state: only InitStart leads on, to PDFIniting; any other action throws.
 */
package com.evtevia.eos.playground.architecture.fsm

class PDFIdle : PDFState {
    override fun transit(action: Action): PDFState {
        return when(action) {
            is Action.InitStart -> PDFIniting()
            else -> throw RuntimeException("pdf Init State Fail")
        }

    }
}
