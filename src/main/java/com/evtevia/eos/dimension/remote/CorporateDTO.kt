package com.evtevia.eos.dimension.remote

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without calling this constructor, so a missing "enable" reads false, not true,
 * and missing strings arrive null.
 */
data class CorporateDTO(
    //enable
    @SerializedName("enable")
    val enable: Boolean = true,
    // 기업 ID
    @SerializedName("companyId")
    val companyId: Long,
    // 기업 ID Alias
    @SerializedName("corporateAlias")
    val corporateAlias: String,
    // locale
    @SerializedName("locale")
    val locale: String,
    // 언어
    @SerializedName("lang")
    val lang: String,
    // 국가
    @SerializedName("country")
    val country: String,
    // 웹 URL
    @SerializedName("webUrl")
    val webUrl: String,
    // EndPoint URL
    @SerializedName("endpointUrl")
    val endpointUrl: String
)
