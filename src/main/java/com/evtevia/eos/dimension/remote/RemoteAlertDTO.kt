package com.evtevia.eos.dimension.remote

import com.google.gson.annotations.SerializedName

/**
 * 원격 알림 정보
 */
data class RemoteAlertDTO(
    @SerializedName("companyId")
    val companyId: Long,
    @SerializedName("corporateAlias")
    val corporateAlias: String,
    @SerializedName("locale")
    val locale: String,
    // 활성화 여부
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String
)
