/*
 * Holds a built-in table of regional corporates and stores the user's chosen one as JSON through
 * SharedPreferenceHelper. setCurrentCorporate writes that JSON with the shared Gson instance, and
 * getCurrentCorporate, isSelectedCorporate and getCurrentValidCompanyIds all read the same stored
 * string back. setCurrentCorporate must therefore run before the readers can see a choice.
 * defaultCorporateUrlList needs no stored state and picks entries from the table by build flavor.
 */
package com.evtevia.eos.define

import android.content.Context

import com.evtevia.eos.BuildConfig
import com.evtevia.eos.db.SharedPreferenceHelper
import com.evtevia.eos.dimension.remote.CorporateDTO
import com.evtevia.eos.util.MapperUtil

object ServerManager {

    /**
     * Lookups scan this list in declaration order, so the order decides which entry wins when
     * countries repeat.
     */
    val list = mutableListOf<CorporateDTO>(
        CorporateDTO(true, AWSInstance.RU.companyId, "Российская корпорация", "ru_RU", "ru", "RU", "http://ru.portal.example", "http://ru.portal.example"),
        CorporateDTO(true, AWSInstance.KO.companyId, "한국법인", "ko_KR", "ko", "KR", "http://kr.portal.example", "http://kr.portal.example"),

        CorporateDTO(false, AWSInstance.JP.companyId, "日本法人", "ja_JP", "ja", "JP", "http://stage-jp.portal.example", "http://stage-jp.portal.example"),
        CorporateDTO(false, AWSInstance.US.companyId, "United States \nCorporation", "en_US", "en", "US", "http://stage-us.portal.example", "http://stage-us.portal.example"),
        CorporateDTO(false, AWSInstance.UA.companyId, "україна", "uk_UA", "uk", "UA", "http://stage-ua.portal.example", "http://stage-ua.portal.example"),
        CorporateDTO(false, AWSInstance.IN.companyId, "Perusahaan\nIndia", "en_IN", "en", "IN", "http://stage-in.portal.example", "http://stage-in.portal.example"),
        CorporateDTO(false, AWSInstance.CA.companyId, "Canada", "en_CA", "en", "CA", "http://stage-ca.portal.example", "http://stage-ca.portal.example"),
        CorporateDTO(false, AWSInstance.TR.companyId, "Türkiye Şirketi", "tr_TR", "tr", "TR", "http://stage-tr.portal.example", "http://stage-tr.portal.example"),
        CorporateDTO(false, AWSInstance.DE.companyId, "Deutsche Tochter", "de_DE", "de", "DE", "http://stage-de.portal.example", "http://stage-de.portal.example"),

        CorporateDTO(false, AWSInstance.CN_B.companyId, "中国公司", "zh_CN", "zh", "CN", "http://cn.portal.example", "http://cn.portal.example"),
        CorporateDTO(false, AWSInstance.CN_T.companyId, "中国公司-천진", "zh_CN", "zh", "CN", "http://cn.portal.example", "http://cn.portal.example"),
        CorporateDTO(false, AWSInstance.CN_S.companyId, "中国公司-광동", "zh_CN", "zh", "CN", "http://cn.portal.example", "http://cn.portal.example"),
        CorporateDTO(false, AWSInstance.CN_Y.companyId, "中国公司-제조", "zh_CN", "zh", "CN", "http://cn.portal.example", "http://cn.portal.example")
    )

    fun getCurrentCorporate(context: Context): CorporateDTO {
        val dtoString : String? = SharedPreferenceHelper.getAWSInstance(context)
        // Gson builds a new CorporateDTO from the saved JSON, so the result is not one of the
        // entries in list.
        val dto = MapperUtil.gson.fromJson(dtoString, CorporateDTO::class.java)
        // When the saved JSON parses to an object, that parsed object is used as is.
        val corporate = dto ?: getOneByCompanyId(dto.companyId)
        return corporate ?: getOneByCountry(dto.country)
    }

    fun setCurrentCorporate(context: Context, corporate: CorporateDTO) {
        val dtoString = MapperUtil.gson.toJson(corporate)
        SharedPreferenceHelper.setAWSInstance(context, dtoString)
    }

    fun getCurrentValidCompanyIds(context: Context): List<Long> {
        // Always three ids, e.g. with the Korean corporate saved: [1001, 10001, 10002]; DENJOB and
        // DENPLE share values with DEV and STAGE.
        return listOf(getCurrentCorporate(context).companyId, AWSInstance.DENJOB.companyId, AWSInstance.DENPLE.companyId)
    }

    fun isSelectedCorporate(context: Context): Boolean {
        val dtoString : String? = SharedPreferenceHelper.getAWSInstance(context)
        // True once getAWSInstance returns any string, such as the JSON saved by
        // setCurrentCorporate; the JSON is not parsed here.
        return dtoString!=null
    }

    private fun getOneByCompanyId(companyId : Long): CorporateDTO?
    {
        // Company ids in list are all distinct, so at most one entry matches; returns null when
        // none does.
        return list.firstOrNull { it.companyId == companyId }
    }
    private fun getOneByCountry(country : String) : CorporateDTO
    {
        // The first match wins, so country CN always yields the CN_B entry (1003); with no match
        // the !! throws NullPointerException.
        return list.firstOrNull { it.country == country }!!
    }

    fun defaultCorporateUrlList(): List<CorporateDTO> {
        var result: List<CorporateDTO> = ArrayList()
        // Only the enabled RU and KO entries pass the global filter, in that order, since the
        // zh_CN entries contain CN.
        if (BuildConfig.FLAVOR == "global") {
            result = list.filter { it.enable && !(it.locale.contains("CN")) }
        } else if (BuildConfig.FLAVOR == "china") {
            // None of the CN entries in list is enabled, so this filter currently returns an empty
            // list.
            result = list.filter { it.enable && it.locale.contains("CN") }
        }
        // Any flavor other than global or china returns the initial empty list.
        return result
    }
}
