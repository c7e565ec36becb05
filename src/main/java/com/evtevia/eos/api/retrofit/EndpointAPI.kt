/*
 * Declares the Retrofit calls to the eos-endpoint service for purchase orders, device token
 * registration, member lookup and account activation, and EndpointAPIService fills in their header
 * values. Each call returns an RxJava Single that sends nothing until it is subscribed. Methods
 * returning Single<Response<…>> emit every HTTP status as a value, while those returning a bare
 * DTO emit an error for a non-2xx reply.
 */
package com.evtevia.eos.api.retrofit

import com.google.gson.JsonObject
import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.api.dto.member.MemberDTO
import com.evtevia.eos.define.OrderEvent
import io.reactivex.Single
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getPurchaseOrderById, handlePurchase and registerDeviceBearer take an Authorization header;
 * registerDevice, getMember with a cookie, getMemberResponse and activate take a Cookie header;
 * getPurchaseOrders and getMember(login) send neither. Paths starting with '/' resolve from the
 * host root, and the others resolve relative to the base URL path. The OrderEvent path value is
 * written with its toString(), and the encoded query map is sent without further URL encoding.
 */
interface EndpointAPI {

    /** Purchase Order Service  */
    /** 구매정보 리스트 조회  */
    @GET("eos-endpoint/api/purchase-orders")
    fun getPurchaseOrders(@QueryMap(encoded = true) query: HashMap<String, String>): Single<Response<List<PurchaseOrderDTO>>>

    /** 구매정보 단일 조회  */
    @GET("eos-endpoint/api/purchase-orders/{id}")
    fun getPurchaseOrderById(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long
    ): Single<PurchaseOrderDTO>

    /** 구매정보 처리 API  */
    @PUT("eos-endpoint/api/purchase-orders/_handle_/{event}")
    fun handlePurchase(
        @Header("Authorization") authorization: String,
        @Path("event") orderEvent: OrderEvent,
        @Body purchaseOrderDTO: PurchaseOrderDTO
    ): Single<PurchaseOrderDTO>

    /** Device Service  */
    /** 토큰 등록 서비스  */
    @POST("/eos-endpoint/api/register-device")
    fun registerDevice(
        @Header("Cookie") cookieStr: String,
        @Body memberDTO: MemberDTO
    ): Single<Response<JsonObject>>

    /** 토큰 등록 서비스 _ API 용 ( Authorization )  */
    @POST("/eos-endpoint/api/register-device")
    fun registerDeviceBearer(
        @Header("Authorization") authorization: String,
        @Body memberDTO: MemberDTO
    ): Single<Response<JsonObject>>

    /** 단일 계정 정보 조회  */
    @GET("/eos-endpoint/api/members/{appLogin}")
    fun getMember(@Header("Cookie") cookieStr: String, @Path("appLogin") login: String): Single<MemberDTO>

    /**
     * Same request as the cookie getMember, but wrapped in Response so a caller can read the
     * status code instead of receiving an error for a non-2xx reply.
     */
    @GET("/eos-endpoint/api/members/{appLogin}")
    fun getMemberResponse(
        @Header("Cookie") cookieStr: String,
        @Path("appLogin") login: String
    ): Single<Response<MemberDTO>>

    /** 단일 계정 정보 조회  */
    @GET("/eos-endpoint/api/members/{appLogin}")
    fun getMember(@Path("appLogin") login: String): Single<MemberDTO>

    /** 계정 활성화 서비스  */
    @GET("/eos-endpoint/api/activate")
    fun activate(
        @Header("Cookie") cookieStr: String,
        @Query("key") activateKey: String
    ): Single<Response<JsonObject>>
}
