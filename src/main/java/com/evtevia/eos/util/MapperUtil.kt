/*
 * Converts between server DTOs, incoming push data maps, database entities and list item view
 * models, and parses remote JSON strings into typed maps or entity lists. The object holds no
 * state besides two Gson instances built from provideGson, and the JSON-based helpers use the
 * compact one. The order helpers pick the surgical guide with the highest id and then that guide's
 * last pdf file. Every list mapper walks its input once, keeps the input order and returns a new
 * ArrayList.
 */
package com.evtevia.eos.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.api.dto.member.MemberDTO
import com.evtevia.eos.api.dto.order.OrderCommentFileDTO
import com.evtevia.eos.api.dto.treatment.TreatmentSurgicalGuideDTO
import com.evtevia.eos.api.dto.treatment.TreatmentSurgicalGuideFileDTO
import com.evtevia.eos.app.order.list.ItemOrderViewModel
import com.evtevia.eos.app.pushlist.group.ItemPushGroupViewModel
import com.evtevia.eos.app.pushlist.listchat.ItemPushChatViewModel
import com.evtevia.eos.db.entity.CorporateUrlEntity
import com.evtevia.eos.db.entity.LnbConfigEntity
import com.evtevia.eos.db.entity.PushBtnEntity
import com.evtevia.eos.db.entity.UserEntity
import com.evtevia.eos.db.result.PushChatTemplate
import com.evtevia.eos.db.result.PushGroup
import com.evtevia.eos.define.OrderFilterType
import com.evtevia.eos.define.OrderState
import com.evtevia.eos.di.provideGson
import com.evtevia.eos.dimension.messsage.dto.BtnDTO
import com.evtevia.eos.dimension.messsage.dto.NotificationDTO
import com.evtevia.eos.dimension.messsage.dto.PushDataDTO
import com.evtevia.eos.dimension.remote.CorporateDTO
import com.evtevia.eos.dimension.remote.RemoteAlertDTO
import com.evtevia.eos.dimension.remote.RemoteLnbConfigDTO
import java.lang.reflect.Type
import java.util.Date

object MapperUtil {
    @JvmField
    val gson: Gson = provideGson().create()
    val prettyGson : Gson = provideGson().setPrettyPrinting().create()

    /**
     * ALL maps to an empty string, not a state name, and each other filter maps to its OrderState
     * enum name; e.g. DESIGN_PROGRESS gives "DesignInProgress". The when has no else branch, so
     * adding a filter type without a branch here will not compile.
     */
    fun toOrderStateName(orderFilterType: OrderFilterType): String {
        return when (orderFilterType) {
            OrderFilterType.ALL -> ""
            OrderFilterType.DESIGN_REPORTED -> OrderState.DesignReported.name
            OrderFilterType.DESIGN_PROGRESS -> OrderState.DesignInProgress.name
            OrderFilterType.DESIGN_GRANTED -> OrderState.DesignGranted.name
        }
    }

    /**
     * Copies only type, hashKey, name, size, path and currentState; every other field of the new
     * comment file keeps its default.
     */
    fun toOrderCommentFileDTO(treatmentSurgicalGuideFileDTO: TreatmentSurgicalGuideFileDTO): OrderCommentFileDTO {
        return OrderCommentFileDTO().apply {
            type = treatmentSurgicalGuideFileDTO.type
            hashKey = treatmentSurgicalGuideFileDTO.hashKey
            name = treatmentSurgicalGuideFileDTO.name
            size = treatmentSurgicalGuideFileDTO.size
            path = treatmentSurgicalGuideFileDTO.path
            currentState = treatmentSurgicalGuideFileDTO.currentState
        }
    }

    /**
     * Sorts a copy by id in ascending order and takes the last element, so the guide with the
     * highest id wins; throws NoSuchElementException when the order has no guides.
     */
    fun getLastTreatmentSurgicalGuide(purchaseOrderDTO: PurchaseOrderDTO): TreatmentSurgicalGuideDTO {
        return purchaseOrderDTO.treatment.treatmentSurgicalGuides.toList().sortedBy {
            it.id
        }.last()
    }

    @Deprecated("Server측 로직 변경. TODO DELETE ")
    fun getTreatmentSurgicalGuide(purchaseOrderDTO: PurchaseOrderDTO): TreatmentSurgicalGuideDTO {
        val treatmentSurgicalGuides =
            purchaseOrderDTO.treatment.treatmentSurgicalGuides.toList().sortedBy { it.id }

        // Starts from the guide with the highest id. For a DesignInProgress order with at least
        // two guides it steps back one place; e.g. ids [3, 7, 9] give 7, while a single guide
        // stays selected.
        var treatmentSurgicalGuide = treatmentSurgicalGuides.last()
        if (purchaseOrderDTO.currentState == OrderState.DesignInProgress) {
            val i = treatmentSurgicalGuides.size - 1
            if (i >= 1) {
                treatmentSurgicalGuide = treatmentSurgicalGuides[i-1]
            }
        }
        return treatmentSurgicalGuide
    }

    /**
     * Takes the last file whose type equals "pdf" exactly, matching case; throws
     * NoSuchElementException if the newest guide has no such file.
     */
    fun getTreatmentSurgicalGuideFile(purchaseOrderDTO: PurchaseOrderDTO): TreatmentSurgicalGuideFileDTO {
        val surgicalGuideFileDTOs = getLastTreatmentSurgicalGuide(purchaseOrderDTO).treatmentSurgicalGuideFiles
        return surgicalGuideFileDTOs.last { it.type == "pdf" }
    }


    /**
     * Reads the string map of a push payload. Only "pushId" is required, since getValue throws
     * when it is missing and toLong throws when it is not numeric; the other keys may be absent
     * and then give null.
     */
    fun pushDataToDataDTO(map: Map<String, String>): PushDataDTO {
        return PushDataDTO().apply {
            // A missing value or any text other than "true" (ignoring case) gives false.
            requireLoginPage = map["requireLoginPage"].toBoolean()
            id = map.getValue("pushId").toLong()
            imageUrl = map["imageUrl"]
            targetUrl = map["targetUrl"]
            landingType = map["landingType"]
            accessToken = map["accessToken"]
            companyId = map["companyId"]?.toLong()
            channelId = map["channelId"]
            channelName = map["channelName"]
            // "notification" and "btns" hold JSON text; Gson returns null for a null string, so a
            // missing key leaves the field null.
            notification = gson.fromJson<NotificationDTO>(map["notification"], NotificationDTO::class.java)
            // The anonymous TypeToken subclass keeps the List<BtnDTO> element type at runtime, so
            // Gson builds BtnDTO objects instead of generic maps.
            val type : Type = object : TypeToken<List<BtnDTO>>() {}.type
            buttons = gson.fromJson<List<BtnDTO>>(map["btns"], type)
        }
    }

    /**
     * A null button list gives an empty list. Every entity gets 0L as its first argument and the
     * same pushId, so all buttons point to one push.
     */
    fun toEntities(pushId: Long, buttons: List<BtnDTO>?): ArrayList<PushBtnEntity> {
        return arrayListOf<PushBtnEntity>().apply {
            buttons?.forEach { btn ->
                add(PushBtnEntity(0L, btn.name, btn.url, pushId))
            }
        }
    }

    fun toEntity(corporateUrlDTOList : ArrayList<CorporateDTO>) : ArrayList<CorporateUrlEntity> {
        val corporateUrlEntityList = ArrayList<CorporateUrlEntity>()

        corporateUrlDTOList.forEach { corporateUrlDTO : CorporateDTO ->
            val (_, companyId, corporateAlias, locale, lang, country, webUrl, endpointUrl) = corporateUrlDTO

            corporateUrlEntityList.add(
                CorporateUrlEntity(companyId, corporateAlias, locale, lang, country, webUrl, endpointUrl, Date())
            )
        }

        return corporateUrlEntityList
    }

    /**
     * Profile fields come from memberDTO, while autoLogin, password and accessToken come from the
     * arguments because the DTO does not supply them here.
     */
    fun toEntity(memberDTO: MemberDTO, password : String, accessToken : String, autoLogin : Boolean) : UserEntity {

        return memberDTO.run {
            UserEntity(
                id,
                companyId,
                login,
                name,
                email,
                jobCode,
                langKey,
                country,
                timeZone,
                autoLogin,
                password,
                accessToken
            )
        }
    }

    fun toItemViewModels(purchaseOrderDTOList : List<PurchaseOrderDTO>, onItemClick: ((ItemOrderViewModel) -> Unit)? = null) : ArrayList<ItemOrderViewModel> {
        val itemViewModels = ArrayList<ItemOrderViewModel>()

        purchaseOrderDTOList.forEachIndexed { index: Int, purchaseOrderDTO: PurchaseOrderDTO ->
            purchaseOrderDTO.run {
                // Each item gets the same optional click callback and a reference to its full DTO,
                // next to the id, patient name, last change date and state.
                itemViewModels.add(ItemOrderViewModel(id, treatment.patientName, this.lastModifiedDate, currentState, this, onItemClick))
            }
        }

        return itemViewModels
    }

    fun toItemViewModels(pushGroupEntitys : List<PushGroup>, onItemClick: ((ItemPushGroupViewModel) -> Unit)? = null,
                         onDelete: ((ItemPushGroupViewModel) -> Unit)? = null, onInfo: ((ItemPushGroupViewModel) -> Unit)? = null) : ArrayList<ItemPushGroupViewModel> {
        val itemViewModels = ArrayList<ItemPushGroupViewModel>()

        pushGroupEntitys.forEach { pushGroupEntity ->
            pushGroupEntity.run {
                // Each group row gets all three optional callbacks; a null callback is passed
                // through as null.
                itemViewModels.add(ItemPushGroupViewModel(channelName, userCompanyId, body, createdTime, totCnt, unReadCnt, onItemClick, onDelete, onInfo))
            }
        }

        return itemViewModels
    }

    fun toItemPushChatViewModels(pushChatTemplates : List<PushChatTemplate>, onItemClick: ((ItemPushChatViewModel) -> Unit)? = null,
                                 onItemLongClick: ((ItemPushChatViewModel) -> Boolean)? = null,onBtnClick:((PushBtnEntity) -> Unit)? = null, onDelete: ((ItemPushChatViewModel) -> Unit)? = null) : ArrayList<ItemPushChatViewModel> {
        val itemViewModels = ArrayList<ItemPushChatViewModel>()

        pushChatTemplates.forEach { pushChatTemplate ->
            pushChatTemplate.run {
                // Named arguments follow the push fields into the item; the button list comes from
                // the template, not from the push.
                itemViewModels.add(ItemPushChatViewModel(push.id, push.title, push.body, push.userCompanyId, requireLoginPage = push.requireLoginPage, landingType = push.landingType, targetUrl = push.targetUrl, imageUrl = push.imageUrl, buttons = buttons, createdTime = push.createdTime, isRead = push.isRead, itemClick = onItemClick, itemLongClick = onItemLongClick, btnClick = onBtnClick, itemDelete = onDelete))
            }
        }

        return itemViewModels
    }

    fun toDTO(corporateUrlEntities : ArrayList<CorporateUrlEntity>) : java.util.ArrayList<CorporateDTO> {
        val corporateUrlDTOList = ArrayList<CorporateDTO>()

        corporateUrlEntities.forEach { corporateUrlEntity ->
            corporateUrlEntity.run {
                // Reverse of toEntity above: the first CorporateDTO component is always set to
                // true, and the stored Date is dropped.
                corporateUrlDTOList.add(CorporateDTO(true, companyId, corporateAlias, locale, lang, country, webUrl, endpointUrl))
            }
        }

        return corporateUrlDTOList
    }

    fun orderToBadgeName(orderState : OrderState) : String {
        // The three design states get short badge labels; every other state falls back to its enum
        // name, e.g. DesignGranted gives "Granted".
        return when (orderState) {
            OrderState.DesignReported -> "Reported"
            OrderState.DesignInProgress -> "Progress"
            OrderState.DesignGranted -> "Granted"
            else -> orderState.name
        }
    }

    // 법인 Remote URLs JSON 타입
    fun jsonToRemoteCorporateURLsDTO(jsonString : String) : Map<String, List<CorporateDTO>>? {
        // JSON String Gson으로 파싱
        val type: Type = object : TypeToken<Map<String, List<CorporateDTO>>>() { }.type
        // An empty string gives null instead of reaching Gson. Otherwise each top-level key maps
        // to a list of CorporateDTO.
        return if (jsonString.isEmpty()) null else gson.fromJson<Any?>(jsonString, type) as MutableMap<String, List<CorporateDTO>>?
    }

    // 원격 알림 메세지 JSON 타입
    fun jsonToRemoteRemoteAlertsDTO(jsonString : String) : Map<String, List<RemoteAlertDTO>>? {
        // JSON String Gson으로 파싱
        val type: Type = object : TypeToken<Map<String, List<RemoteAlertDTO>>>() { }.type
        // Same parsing as above for alert lists keyed by a top-level string.
        return if (jsonString.isEmpty()) null else gson.fromJson<Any?>(jsonString, type) as MutableMap<String, MutableList<RemoteAlertDTO>>
    }

    // 원격 Lnb Config JSON 타입
    fun jsonToRemoteLnbConfigDTO(jsonString : String) : ArrayList<LnbConfigEntity>? {
        // An empty string gives null, so callers must tell "no config" apart from an empty list.
        if(jsonString.isEmpty()) {
            return null
        }

        val inputArray = ArrayList<LnbConfigEntity>()

        // Each top-level key becomes one LnbConfigEntity; e.g. {"menu": {"value": v, "enable":
        // true}} gives LnbConfigEntity("menu", v, true, now).
        val lnbConfigDTOMap: Map<String, RemoteLnbConfigDTO> = gson.fromJson(jsonString, object : TypeToken<Map<String, RemoteLnbConfigDTO>>() {}.type)
        lnbConfigDTOMap.forEach { entry ->
            inputArray.add(LnbConfigEntity(entry.key, entry.value.value, entry.value.enable, Date()))
        }

        return inputArray
    }
}
