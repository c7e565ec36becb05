/*
 * Serializable holder for a PDF URL, a save name and an access token; the mode defaults to Edit.
 */
package com.evtevia.eos.app.pdf.dto

import com.evtevia.eos.define.PDFMode

import java.io.Serializable

data class PdfEditorVM(
        var pdfMode : PDFMode = PDFMode.Edit,
        var pdfUrl : String,
        var nameToBeSaved : String,
        var accessToken : String
): Serializable
