/*
 * Uploads a PDF, given either as a file or as a byte array, to the media API as a two-part
 * multipart request that carries a bearer token. Both public overloads wrap their input in a
 * request body and pass it to one private builder, which adds the JSON metadata part and calls
 * mediaAPI.
 */
package com.evtevia.eos.api.retrofit

import android.content.Context

import com.evtevia.eos.api.dto.FileUploadResultDTO
import com.evtevia.eos.api.dto.MetaDataDTO
import com.evtevia.eos.util.MapperUtil

import io.reactivex.Single

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MediaAPIService
constructor(var context: Context) {

    // Null until assigned from outside. uploadMultiPart dereferences it with !!, so any upload
    // made before assignment throws NullPointerException.
    var mediaAPI: MediaAPI? = null

    fun uploadPDF(
        file: File,
        metaDataDTO: MetaDataDTO,
        accessToken: String
    ): Single<FileUploadResultDTO> {
        val requestFile =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        return uploadMultiPart(requestFile, metaDataDTO, accessToken)
    }


    fun uploadPDF(
        byteArray: ByteArray,
        metaDataDTO: MetaDataDTO,
        accessToken: String
    ): Single<FileUploadResultDTO> {
        val requestFile =
            RequestBody.create(MediaType.parse("multipart/form-data"), byteArray)
        return uploadMultiPart(requestFile, metaDataDTO, accessToken)
    }

    // The file part goes under the form name "file", with metaDataDTO.fileName as its filename.
    // The whole metaDataDTO, serialized by Gson, is sent as the second part.
    private fun uploadMultiPart(
        requestFile: RequestBody,
        metaDataDTO: MetaDataDTO,
        accessToken: String
    ): Single<FileUploadResultDTO> {
        val authorization = "Bearer $accessToken"
        val filePart = MultipartBody.Part.createFormData(
            "file",
            metaDataDTO.fileName,
            requestFile
        )

        // add another part within the multipart request
        val fileNameBody = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            MapperUtil.gson.toJson(metaDataDTO)
        )
        return mediaAPI!!.uploadPDF(authorization, filePart, fileNameBody)
    }
}
