/*
 * Reports an upload result; by default it is not uploaded, fileSize is -1 and the file fields are
 * null.
 */
package com.evtevia.eos.api.dto

data class FileUploadResultDTO (
    var uploaded: Boolean = false,
    var fileUid: String? = null,
    var fileName: String? = null,
    var filePath: String? = null,
    var fileSize: Int = -1,
    var fileType: String? = null,
)
