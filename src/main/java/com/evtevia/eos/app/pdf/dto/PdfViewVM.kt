/*
 * Serializable holder for a PDF mode, which defaults to Edit, and an optional local file path.
 */
package com.evtevia.eos.app.pdf.dto

import com.evtevia.eos.define.PDFMode

import java.io.Serializable

data class PdfViewVM (
        var pdfMode : PDFMode = PDFMode.Edit,
        var localPdfPath : String? = null
): Serializable
