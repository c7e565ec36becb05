/*
 * Contract for each state: transit returns the next state for an action.
 */
package com.evtevia.eos.playground.architecture.fsm

interface PDFState {
    fun transit(action: Action): PDFState
}
