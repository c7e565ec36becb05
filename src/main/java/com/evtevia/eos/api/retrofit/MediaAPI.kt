/*
 * Declares a multipart PDF chunk upload with an Authorization header and a metadata part, emitting
 * the FileUploadResultDTO whose uid, name, size and path EndpointAPIService turns into a guide
 * file.
 */
package com.evtevia.eos.api.retrofit

import com.evtevia.eos.api.dto.FileUploadResultDTO
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MediaAPI {
    /** MEDIA Upload Service  */
    /** 파일 업로드  */
    @Multipart
    @POST("/eos-media/api/medias/chunk")
    fun uploadPDF(
        @Header("Authorization") authorization: String,
        @Part pdfFile: MultipartBody.Part,
        @Part("metadata") metadata: RequestBody
    ): Single<FileUploadResultDTO>
}
