/*
 * Describes one chunk of an upload; the defaults describe chunk 0 of a single-chunk file.
 */
package com.evtevia.eos.api.dto

data class MetaDataDTO (
    var chunkIndex: Int = 0,
    var totalChunks: Int = 1,
    var contentType: String,
    var fileName: String,
    var relativePath: String? = null,
    var totalFileSize: Int,
    var uploadUid: String
)
