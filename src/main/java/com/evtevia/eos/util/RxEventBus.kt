/*
 * App-wide PdfEvent bus; the PublishSubject delivers each event only to current subscribers and
 * never replays earlier ones.
 */
package com.evtevia.eos.util

import io.reactivex.subjects.PublishSubject

object RxEventBus {
    val pdfEventSubject = PublishSubject.create<PdfEvent>()

    fun sendPdfEvent (pdfEvent: PdfEvent) = pdfEventSubject.onNext(pdfEvent)
}
