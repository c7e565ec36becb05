/*
 * Reached from PDFOpen; accepts any action and stays in a fresh EnableAnnotation.
 */
package com.evtevia.eos.playground.architecture.fsm

class EnableAnnotation : PDFState {
    override fun transit(action: Action): PDFState {
        return EnableAnnotation()
    }
}
