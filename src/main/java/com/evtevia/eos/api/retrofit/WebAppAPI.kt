package com.evtevia.eos.api.retrofit

import com.evtevia.eos.api.dto.FileUploadResultDTO
import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.define.OrderEvent
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The web application's own API (under /eos, as MainPresenter's file links), for the PDF upload
 * and the purchase handling that WebAppAPIService wraps.
 */
interface WebAppAPI {
    @Multipart
    @POST("/eos/api/medias/chunk")
    fun uploadPDF(
        @Header("Authorization") authorization: String,
        @Part pdfFile: MultipartBody.Part,
        @Part("metadata") metadata: RequestBody
    ): Single<FileUploadResultDTO>

    @PUT("/eos/api/purchase-orders/_handle_/{event}")
    fun handlePurchase(
        @Header("Authorization") authorization: String,
        @Path("event") orderEvent: OrderEvent,
        @Body purchaseOrderDTO: PurchaseOrderDTO
    ): Single<PurchaseOrderDTO>
}
