/*
 * Gson fills this immutable data class from the JSON fields "enable" and "agent".
 */
package com.evtevia.eos.dimension.remote

import com.google.gson.annotations.SerializedName

data class RemoteAgentDTO(
    // 활성화 여부
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("agent")
    val agent: String
)
