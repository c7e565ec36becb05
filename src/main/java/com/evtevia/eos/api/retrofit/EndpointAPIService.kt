/*
 * Wraps EndpointAPI with the header formatting and request building its endpoints need: "Bearer
 * <token>" for purchase-order and bearer device calls, and "access_token=<token>" cookies for
 * member, activation and cookie device calls. endpointAPI must be assigned before any method runs,
 * since each one dereferences it with !!. The revise and grant handlers rewrite the given
 * PurchaseOrderDTO in place, attaching an uploaded PDF as a surgical guide file and as a single
 * order comment, then send it through handlePurchase. registDeviceAPI may activate the account
 * first, then registers the stored device token in a subscription that destroy disposes.
 */
package com.evtevia.eos.api.retrofit

import android.content.Context
import com.auth0.android.jwt.JWT
import com.google.gson.JsonObject
import com.evtevia.eos.api.dto.FileUploadResultDTO
import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.api.dto.member.MemberDTO
import com.evtevia.eos.api.dto.order.OrderCommentDTO
import com.evtevia.eos.api.dto.treatment.TreatmentDTO
import com.evtevia.eos.api.dto.treatment.TreatmentSurgicalGuideDTO
import com.evtevia.eos.api.dto.treatment.TreatmentSurgicalGuideFileDTO
import com.evtevia.eos.api.parameter.PageParams
import com.evtevia.eos.api.parameter.SearchParams
import com.evtevia.eos.api.parameter.SortParams
import com.evtevia.eos.api.vm.MemberDeviceDTO
import com.evtevia.eos.db.SharedPreferenceHelper
import com.evtevia.eos.define.FileState
import com.evtevia.eos.define.MemberState
import com.evtevia.eos.define.MtoFileKind
import com.evtevia.eos.define.OrderEvent
import com.evtevia.eos.hybrid.jto.LoginJTO
import com.evtevia.eos.util.DLog
import com.evtevia.eos.util.DeviceUtil
import com.evtevia.eos.util.JwtTokenUtil
import com.evtevia.eos.util.MapperUtil
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class EndpointAPIService constructor(context: Context) {
    /**
     * Left null by the constructor; it must be set to a Retrofit-built EndpointAPI before use, or
     * every call fails at its !! check.
     */
    var endpointAPI: EndpointAPI? = null

    /** Context  */
    var context: Context = context
    /** RX  */
    /** Rx 구독 관련 정보  */
    private var compositeDisposable = CompositeDisposable()

    /** 구매목록 가져오기 */
    fun getPurchaseOrders(
        pageParams: PageParams,
        searchParams: SearchParams,
        sortParams: SortParams = SortParams()
    ): Single<Response<List<PurchaseOrderDTO>>> {
        // SortParams() is used when no sort is given; the combined result must be a
        // java.util.HashMap instance or this cast throws ClassCastException, and because the map
        // is sent encoded its values must already be URL-safe.
        val query = (searchParams + pageParams + sortParams) as HashMap<String, String>
        return endpointAPI!!.getPurchaseOrders(query)
    }

    /** 구매정보 한 건 가져오기  */
    fun getPurchaseOrderById(accessToken: String, id: Long): Single<PurchaseOrderDTO> {
        // The token is sent as a Bearer credential, e.g. token abc becomes the header value
        // "Bearer abc".
        val authorization = "Bearer $accessToken"
        return endpointAPI!!.getPurchaseOrderById(authorization, id)
    }

    /** 재심의 서비스  */
    @Throws(CloneNotSupportedException::class)
    fun handleOfRevise(
        orderEvent: OrderEvent,
        purchaseOrderDTO: PurchaseOrderDTO,
        fileUploadResultDTO: FileUploadResultDTO,
        comment: String?,
        accessToken: String
    ): Single<PurchaseOrderDTO> {
        /** 현재 수술가이드 파일의 상태를 새 수술가이드로 복사  */
        val reviseTSGuide: TreatmentSurgicalGuideDTO =
            MapperUtil.getLastTreatmentSurgicalGuide(purchaseOrderDTO).deepCopy()
        // The id is cleared on the copy before the file below reads it, so the new report file's
        // treatmentSurgicalGuideId is null here too.
        reviseTSGuide.id = null

        /** 파일 Mapping  */
        val fileSet: MutableSet<TreatmentSurgicalGuideFileDTO> =
            HashSet<TreatmentSurgicalGuideFileDTO>()
        // One report entry is built from the upload result: the upload's fileUid becomes hashKey,
        // type is fixed to pdf, totalPages to 1 and the state to Uploaded.
        val tsGuideFileDTO = TreatmentSurgicalGuideFileDTO()
        tsGuideFileDTO.type = "pdf"
        tsGuideFileDTO.hashKey = fileUploadResultDTO.fileUid
        tsGuideFileDTO.name = fileUploadResultDTO.fileName
        tsGuideFileDTO.size = fileUploadResultDTO.fileSize
        tsGuideFileDTO.path = fileUploadResultDTO.filePath
        tsGuideFileDTO.kind = MtoFileKind.Report
        tsGuideFileDTO.treatmentSurgicalGuideId = reviseTSGuide.id
        tsGuideFileDTO.totalPages = 1
        tsGuideFileDTO.currentState = FileState.Uploaded
        fileSet.add(tsGuideFileDTO)

        /** 새 수술가이드의 파일을 최신으로 대체 */
        reviseTSGuide.treatmentSurgicalGuideFiles.clear()
        // Replacing the set leaves the copied guide with only the uploaded report.
        reviseTSGuide.treatmentSurgicalGuideFiles = fileSet


        /** 첨부파일 목록 Mapping */
        /** 코멘트  */
        val commentList: MutableList<OrderCommentDTO> = ArrayList()
        val orderCommentDTO = OrderCommentDTO()
        // The issuer is the name read from the decoded access token, not from any member data.
        orderCommentDTO.issuer = JwtTokenUtil.getName(JwtTokenUtil.decodeToken(accessToken))
        orderCommentDTO.purchaseOrderId = purchaseOrderDTO.id
        orderCommentDTO.level = 0
        // A null or empty comment falls back to the uploaded file name, e.g. comment "" with
        // fileName report.pdf gives content report.pdf.
        if (comment == null || comment.isEmpty()) {
            orderCommentDTO.content = fileUploadResultDTO.fileName
        } else {
            orderCommentDTO.content = comment
        }
        orderCommentDTO.orderCommentFile =
            MapperUtil.toOrderCommentFileDTO(tsGuideFileDTO)
        commentList.add(orderCommentDTO)

        /** 주문건의 코멘트에 추가한다  */
        purchaseOrderDTO.orderComments.clear()
        // The order's comments are replaced, not appended to, so the request carries only this one
        // new comment.
        purchaseOrderDTO.orderComments = commentList

        /** 계획건의 수술가이드에 추가한다 */
        val treatment: TreatmentDTO = purchaseOrderDTO.treatment
        // Unlike handleOfGrant, which edits the latest guide in place, this adds the copy beside
        // it in the treatment's guide list.
        treatment.treatmentSurgicalGuides.add(reviseTSGuide)
        // purchaseOrderDTO has already been changed in place, so the caller's object holds the new
        // comment and guide even if the request later fails.
        return this.handlePurchase(orderEvent, purchaseOrderDTO, accessToken)
    }

    /** 구매건 처리 서비스  */
    fun handleOfGrant(
        orderEvent: OrderEvent,
        purchaseOrderDTO: PurchaseOrderDTO,
        fileUploadResultDTO: FileUploadResultDTO,
        comment: String?,
        accessToken: String
    ): Single<PurchaseOrderDTO> {
        /** 수술가이드 데이터를 가져온다  */
        val guideDTO: TreatmentSurgicalGuideDTO =
            MapperUtil.getLastTreatmentSurgicalGuide(purchaseOrderDTO)

        /** 수술가이드의 파일 정보를 MTO 파일 객체로 변환  */
        val fileSet: MutableSet<TreatmentSurgicalGuideFileDTO> =
            HashSet<TreatmentSurgicalGuideFileDTO>()
        val tsGuideFileDTO = TreatmentSurgicalGuideFileDTO()
        tsGuideFileDTO.type = "pdf"
        tsGuideFileDTO.hashKey = fileUploadResultDTO.fileUid
        tsGuideFileDTO.name = fileUploadResultDTO.fileName
        tsGuideFileDTO.size = fileUploadResultDTO.fileSize
        tsGuideFileDTO.path = fileUploadResultDTO.filePath
        tsGuideFileDTO.kind = MtoFileKind.Report
        // Unlike the revise path, the file is linked to the id of the existing latest guide.
        tsGuideFileDTO.treatmentSurgicalGuideId = guideDTO.id
        tsGuideFileDTO.totalPages = 1
        tsGuideFileDTO.currentState = FileState.Uploaded
        fileSet.add(tsGuideFileDTO)

        /** 수술가이드 최신으로 업데이트  */
        guideDTO.treatmentSurgicalGuideFiles.clear()
        // The latest guide is edited in place, so its earlier files are dropped from the caller's
        // order object.
        guideDTO.treatmentSurgicalGuideFiles = fileSet

        /** 첨부파일 목록 Mapping */
        /** 코멘트  */
        val commentList: MutableList<OrderCommentDTO> = ArrayList()
        val orderCommentDTO = OrderCommentDTO()
        orderCommentDTO.issuer = JwtTokenUtil.getName(JwtTokenUtil.decodeToken(accessToken))
        orderCommentDTO.purchaseOrderId = purchaseOrderDTO.id
        orderCommentDTO.level = 0
        if (comment == null || comment.isEmpty()) {
            orderCommentDTO.content = fileUploadResultDTO.fileName
        } else {
            orderCommentDTO.content = comment
        }
        orderCommentDTO.orderCommentFile =
            MapperUtil.toOrderCommentFileDTO(tsGuideFileDTO)
        commentList.add(orderCommentDTO)

        /** 주문건의 코멘트에 추가한다  */
        purchaseOrderDTO.orderComments.clear()
        purchaseOrderDTO.orderComments = commentList
        // As in handleOfRevise, the order object is changed before sending, and any request
        // failure only surfaces when the returned Single is subscribed.
        return this.handlePurchase(orderEvent, purchaseOrderDTO, accessToken)
    }

    /**
     * 구매주문 심의용 API
     * ---
     * 구매내역 _ JTO용
     * - 구매정보 Handling 편의 API
     */
    // Bearer 토큰으로 요청한다
    fun handlePurchase(
        orderEvent: OrderEvent, purchaseOrderDTO: PurchaseOrderDTO,
        accessToken: String
    ): Single<PurchaseOrderDTO> {
        // Used by both handlers; it only formats the Bearer header and returns the unsubscribed
        // Single.
        val authorization = "Bearer $accessToken"
        return endpointAPI!!.handlePurchase(authorization, orderEvent, purchaseOrderDTO)
    }

    /**
     * 기기토큰 등록 API _ 1 : Activation 라인이 들어있는 버전
     * ---
     * - 활성 계정이 아니면 Activation Key 로 요청을 보내 계정을 활성화 한다.
     * - 활성화에 성공한 경우에만 기기토큰을 등록한다.
     */
    fun registDeviceAPI(loginJTO: LoginJTO, memberDTO: MemberDTO) {
        // Activation and cookie registration authenticate with a cookie, e.g. token abc gives
        // "access_token=abc".
        val cookie = "access_token=" + loginJTO.accessToken
        // === compares the enum by reference, which for enum constants gives the same result as
        // equality.
        if (memberDTO.currentState === MemberState.Active) {
            // 2.1 활성 계정은 바로 기기토큰 등록 API 호출을 수행한다
            registDeviceRx(cookie, memberDTO)
        } else {
            // 2.2 Activation Key 로 계정 활성화를 요청하고, 성공하면 기기토큰 등록 API 호출
            val response: Response<JsonObject> =
                endpointAPI!!.activate(cookie, memberDTO.activationKey)
                    .subscribeOn(Schedulers.io())
                    .blockingGet()
            // blockingGet makes the calling thread wait for activation, and an error from the call
            // is thrown from there; only a 2xx activation reply leads to device registration,
            // otherwise nothing more happens.
            if (response.isSuccessful) registDeviceRx(cookie, memberDTO)
        }
    }

    /**
     * Synchronous member lookup that blocks the caller until the reply arrives and returns the raw
     * Response so its status can be checked; a transport error is thrown rather than returned.
     */
    fun getMemberBlockingGet(loginJTO: LoginJTO): Response<MemberDTO> {
        val cookie = "access_token=" + loginJTO.accessToken

        /** 로그인에 사용한 아이디를 가져온다  */
        val username: String = loginJTO.username
        // The member is looked up by the login name kept in LoginJTO, not by a name read from the
        // token as in getMember.
        return endpointAPI!!.getMemberResponse(cookie, username)
            .subscribeOn(Schedulers.io())
            .blockingGet()
    }

    /**
     * 기기토큰 등록 API _ 1 : Activation 라인이 들어있는 버전
     * ---
     * - 기기 토큰 등록을 수행하는 실제 코드
     * - API 호출 후, Consumer 를 등록해서 리스폰스를 비동기로 받는다.
     */
    private fun registDeviceRx(cookie: String, memberDTO: MemberDTO) {
        // 1. 저장된 기기토큰 가져오기
        val deviceToken = SharedPreferenceHelper.getDeviceToken(context)

        // 1.1. 기기토큰 기록
        DLog.i("Token\u00a0[GET]3 :!:! $deviceToken")

        // 2. Member에 기기토큰 등록
        val deviceDTO = MemberDeviceDTO()
        // The device is marked activated, linked to the member's id and given the stored token as
        // its push key.
        deviceDTO.activated = true
        deviceDTO.pushKey = deviceToken
        deviceDTO.memberId = memberDTO.id
        deviceDTO.agentVersion = DeviceUtil.getAppVersionName(context)
        val deviceSet: MutableSet<MemberDeviceDTO> = HashSet()
        deviceSet.add(deviceDTO)
        // Assigning a new set replaces any devices already on the caller's MemberDTO, so the
        // request carries exactly this one; the request below is fire-and-forget, only logging
        // results or printing errors, and stays in compositeDisposable until destroy.
        memberDTO.memberDevices = deviceSet

        // 3. API 수행
        compositeDisposable.add(
            endpointAPI!!.registerDevice(cookie, memberDTO)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    Consumer<Response<JsonObject>> { response: Response<JsonObject> ->
                        if (response.isSuccessful) DLog.i(" 토큰등록 성공 (" + response.code() + ") :: ") else DLog.i(
                            " 토큰등록 실패 (" + response.code() + ") :: " + MapperUtil.gson.toJson(
                                response
                            )
                        )
                    },
                    Consumer<Throwable> { obj: Throwable -> obj.printStackTrace() })
        )
    }

    /** 계정활성화 API  */
    fun activate(accessToken: String, activateKey: String): Single<Response<JsonObject>> {
        // Uses the same cookie format as registDeviceAPI; the caller subscribes and inspects the
        // Response itself.
        val cookie = "access_token=$accessToken"
        return endpointAPI!!.activate(cookie, activateKey)
    }

    /** 기기토큰 등록 API _ 2 : Activation 혼자 있었던 버전  */
    fun registDevice(accessToken: String, memberDTO: MemberDTO): Single<Response<JsonObject>> {
        // 1. 토큰을 사용하여 기기토큰 등록 API 호출
        val authorization = "Bearer $accessToken"
        // Unlike registDeviceRx, the MemberDTO is sent as given with no device entry added, and it
        // is authenticated with a Bearer header instead of a cookie.
        return endpointAPI!!.registerDeviceBearer(authorization, memberDTO)
    }

    /** 계정 정보 조회 */
    fun getMember(accessToken: String): Single<MemberDTO> {
        // The login to look up is the username read from the access token, so the caller passes
        // only the token.
        val cookie = "access_token=$accessToken"

        // 1.1. JWT 복호화
        val jwt: JWT = JwtTokenUtil.decodeToken(accessToken)

        // 1.2. JWT 에서 username 추출
        val username: String = JwtTokenUtil.getUsername(jwt)
        return endpointAPI!!.getMember(cookie, username)
    }

    /** 계정 정보 조회 _ MemberDTO 용 */
    fun getMemberByUsername(username: String): Single<MemberDTO> {
        // Adds no Cookie or Authorization header of its own.
        return endpointAPI!!.getMember(username)
    }

    /** 소멸 이벤트  */
    fun destroy() {
        // clear() disposes pending registration subscriptions but leaves the container reusable,
        // so registDeviceAPI still works afterwards.
        compositeDisposable.clear()
    }
}
