/*
 * One-shot requests from the order detail ViewModel to open a PDF by URL or the surgical guide
 * PDF.
 */
package com.evtevia.eos.app.order.detail

import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.app.pdf.dto.PdfEditorVM

sealed class OrderDetailEvent {
    class OpenPDFExternal(val pdfUrl: String, val authorization: String = "") :
        OrderDetailEvent()

    class OpenPDFOfSurgicalGuide(
        val purchaseOrderDTO: PurchaseOrderDTO,
        val pdfEditorVM: PdfEditorVM
    ) :
        OrderDetailEvent()

}
