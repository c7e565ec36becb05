/*
 * Holds the current PDFState in a state holder that starts at PDFIdle, and moves it through init,
 * completion and open by feeding actions to transit.
 */
package com.evtevia.eos.playground.architecture.fsm

import com.evtevia.eos.playground.basic.sealed.StateFullMutableLiveData

class ActionConsume {

    val TAG = "ActionConsume"

    private val pdfState = StateFullMutableLiveData<PDFState>()

    val state: StateFullMutableLiveData<PDFState>
        get() = pdfState

    init {
        pdfState.value = PDFIdle()
    }

    fun start() {

        // Each step reads the value the previous step just set. A second call to start sends
        // InitStart to PDFOpen, which throws.
        pdfState.value = pdfState.value?.transit(Action.InitStart())

        val pdf = PDF("A.doc", ConfirmType.Grant)
        pdfState.value = pdfState.value?.transit(Action.InitComplete(pdf))

        pdfState.value = pdfState.value?.transit(Action.PdfOpenClicked())

    }

    /**
     * Runs the same three transitions on a single read, so only the final PDFOpen is assigned, not
     * the two states in between.
     */
    fun chainStart() {
        val pdf = PDF("A.doc", ConfirmType.Grant)
        pdfState.value = pdfState.value
            ?.transit(Action.InitStart())
            ?.transit(Action.InitComplete(pdf))
            ?.transit(Action.PdfOpenClicked())

    }

}
