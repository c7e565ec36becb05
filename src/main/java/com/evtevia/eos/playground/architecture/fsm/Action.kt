/*
 * Events fed to PDFState.transit; each state accepts only certain subclasses and throws on the
 * rest.
 */
package com.evtevia.eos.playground.architecture.fsm

sealed class Action {
    class InitStart: Action()
    class InitComplete(val pdf: PDF) : Action()
    class PdfOpenClicked : Action()
    class AnnotationClicked(val annotationName: String) :  Action()
    class PdfSavedClicked(val type: ConfirmType): Action()
    class confirm(val sandwichName: String) : Action()

}
