/*
 * Open-document state: AnnotationClicked moves to EnableAnnotation; any other action, including a
 * repeated InitStart, throws.
 */
package com.evtevia.eos.playground.architecture.fsm

class PDFOpen(pdf: PDF) : PDFState {
    override fun transit(action: Action): PDFState {
        return when(action) {
            is Action.AnnotationClicked-> EnableAnnotation()
            else -> throw RuntimeException("PDF Open State Fail")
        }
    }
}
