/*
 * Gson model pairing an enable flag with a URL string.
 */
package com.evtevia.eos.dimension.remote

import com.google.gson.annotations.SerializedName

data class RemoteEndpointUrlDTO(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("url")
    val url: String
)
