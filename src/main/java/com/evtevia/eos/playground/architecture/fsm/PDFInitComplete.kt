/*
 * Keeps the PDF from InitComplete and hands it to PDFOpen on PdfOpenClicked; any other action
 * throws.
 */
package com.evtevia.eos.playground.architecture.fsm

class PDFInitComplete(val pdf: PDF) : PDFState {
    override fun transit(action: Action): PDFState {
        return when(action) {
            is Action.PdfOpenClicked -> PDFOpen(pdf)
            else -> throw RuntimeException("PDF InitComplete State Fail")
        }
    }
}
