/*
 * Talks to the web-app API: it uploads PDFs as multipart requests and sends purchase-order events,
 * each with a bearer token. The upload methods follow the same steps as the media service but call
 * webAppAPI. handleOfRevise and handleOfGrant take the result of such an upload and edit the given
 * purchase order in place: the uploaded PDF becomes the only file of a surgical guide, and a
 * non-empty comment replaces the order's comments. Both then send the order through
 * handlePurchase. webAppAPI must be assigned before any network call.
 */
package com.evtevia.eos.api.retrofit

import android.content.Context

import com.evtevia.eos.api.dto.FileUploadResultDTO
import com.evtevia.eos.api.dto.MetaDataDTO
import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.api.dto.order.OrderCommentDTO
import com.evtevia.eos.api.dto.treatment.TreatmentDTO
import com.evtevia.eos.api.dto.treatment.TreatmentSurgicalGuideFileDTO
import com.evtevia.eos.define.FileState
import com.evtevia.eos.define.MtoFileKind
import com.evtevia.eos.define.OrderEvent
import com.evtevia.eos.util.JwtTokenUtil
import com.evtevia.eos.util.MapperUtil

import io.reactivex.Single

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WebAppAPIService(var context: Context) {

    /**
     * Null until assigned from outside; uploadMultiPart and handlePurchase both use !!, so calling
     * either one first throws NullPointerException.
     */
    var webAppAPI: WebAppAPI? = null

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

    /**
     * Builds a part named "file" that uses metaDataDTO.fileName as its filename, plus a second
     * part holding metaDataDTO as Gson JSON; the token gets a "Bearer " prefix.
     */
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
        return webAppAPI!!.uploadPDF(authorization, filePart, fileNameBody)
    }


    /**
     * Adds a new guide instead of editing an existing one: it deep-copies the order's last
     * surgical guide and attaches the uploaded PDF. With a non-empty comment it also sets the
     * comment as the copy's special instruction. It then appends the copy to the treatment's
     * guides, so the purchase order passed in is changed before it is sent.
     */
    @Deprecated("endpoint로 이동")
    @Throws(CloneNotSupportedException::class)
    fun handleOfRevise(
        orderEvent: OrderEvent,
        purchaseOrderDTO: PurchaseOrderDTO,
        fileUploadResultDTO: FileUploadResultDTO,
        comment: String?,
        accessToken: String
    ): Single<PurchaseOrderDTO> {
        val guide = MapperUtil.getLastTreatmentSurgicalGuide(purchaseOrderDTO).deepCopy()
        // The id is cleared before the file is built, so setTreatmentSurgicalGuideId below
        // receives null for this copy.
        guide.id = null

        // the uploaded PDF report becomes the guide's only file
        val treatmentSurgicalGuideFileDTOSetTemp: MutableSet<TreatmentSurgicalGuideFileDTO> =
            HashSet<TreatmentSurgicalGuideFileDTO>()
        val treatmentSurgicalGuideFileDTO = TreatmentSurgicalGuideFileDTO()
        treatmentSurgicalGuideFileDTO.setType("pdf")
        treatmentSurgicalGuideFileDTO.setHashKey(fileUploadResultDTO.fileUid)
        treatmentSurgicalGuideFileDTO.setName(fileUploadResultDTO.fileName)
        treatmentSurgicalGuideFileDTO.setSize(fileUploadResultDTO.fileSize)
        treatmentSurgicalGuideFileDTO.setPath(fileUploadResultDTO.filePath)
        treatmentSurgicalGuideFileDTO.setKind(MtoFileKind.Report)
        treatmentSurgicalGuideFileDTO.setTreatmentSurgicalGuideId(guide.id)
        treatmentSurgicalGuideFileDTO.setTotalPages(1)
        treatmentSurgicalGuideFileDTO.setCurrentState(FileState.Uploaded)
        treatmentSurgicalGuideFileDTOSetTemp.add(treatmentSurgicalGuideFileDTO)
        guide.getTreatmentSurgicalGuideFiles().clear()
        guide.setTreatmentSurgicalGuideFiles(treatmentSurgicalGuideFileDTOSetTemp)
        // Null and empty comments both skip this block, leaving the order's existing comments and
        // the guide's special instruction as they were.
        if (comment != null && comment.isNotEmpty()) {
            guide.setSpecialInstruction(comment)

            // the comment replaces the order's comments
            val orderCommentDTOsTemp: MutableList<OrderCommentDTO> = ArrayList<OrderCommentDTO>()
            val orderCommentDTO = OrderCommentDTO()
            // The issuer is the name read from the decoded access token, so the comment is
            // attributed to whoever the token names.
            orderCommentDTO.setIssuer(
                JwtTokenUtil.getName(
                    JwtTokenUtil.decodeToken(accessToken)
                )
            )
            orderCommentDTO.setContent(comment)
            orderCommentDTO.setPurchaseOrderId(purchaseOrderDTO.id)
            orderCommentDTO.setLevel(0)
            orderCommentDTOsTemp.add(orderCommentDTO)
            purchaseOrderDTO.getOrderComments().clear()
            purchaseOrderDTO.setOrderComments(orderCommentDTOsTemp)
        }
        val treatment: TreatmentDTO = purchaseOrderDTO.getTreatment()
        // Appended after the treatment's existing guides, so the treatment now holds the previous
        // guides and the revised copy.
        treatment.getTreatmentSurgicalGuides().add(guide)
        return handlePurchase(orderEvent, purchaseOrderDTO, accessToken)
    }


    /**
     * Follows the same steps as handleOfRevise, but works on the order's last guide itself instead
     * of a copy. No guide is added, the comment does not become a special instruction, and the
     * guide keeps its id, which the new file records.
     */
    @Deprecated("endpoint로 이동")
    fun handleOfGrant(
        orderEvent: OrderEvent,
        purchaseOrderDTO: PurchaseOrderDTO,
        fileUploadResultDTO: FileUploadResultDTO,
        comment: String?,
        accessToken: String
    ): Single<PurchaseOrderDTO> {
        val guide = MapperUtil.getLastTreatmentSurgicalGuide(purchaseOrderDTO)

        // the uploaded PDF report becomes the guide's only file
        val treatmentSurgicalGuideFileDTOSetTemp: MutableSet<TreatmentSurgicalGuideFileDTO> =
            HashSet<TreatmentSurgicalGuideFileDTO>()
        val treatmentSurgicalGuideFileDTO = TreatmentSurgicalGuideFileDTO()
        treatmentSurgicalGuideFileDTO.setType("pdf")
        treatmentSurgicalGuideFileDTO.setHashKey(fileUploadResultDTO.fileUid)
        treatmentSurgicalGuideFileDTO.setName(fileUploadResultDTO.fileName)
        treatmentSurgicalGuideFileDTO.setSize(fileUploadResultDTO.fileSize)
        treatmentSurgicalGuideFileDTO.setPath(fileUploadResultDTO.filePath)
        treatmentSurgicalGuideFileDTO.setKind(MtoFileKind.Report)
        treatmentSurgicalGuideFileDTO.setTreatmentSurgicalGuideId(guide.id)
        treatmentSurgicalGuideFileDTO.setTotalPages(1)
        treatmentSurgicalGuideFileDTO.setCurrentState(FileState.Uploaded)
        treatmentSurgicalGuideFileDTOSetTemp.add(treatmentSurgicalGuideFileDTO)

        // The guide here is the order's own last guide, not a copy, so these two steps change the
        // purchase order itself: its file set is emptied and then replaced by the one-element set.
        guide.getTreatmentSurgicalGuideFiles().clear()
        guide.setTreatmentSurgicalGuideFiles(treatmentSurgicalGuideFileDTOSetTemp)
        if (comment != null && comment.isNotEmpty()) {
            // the comment replaces the order's comments
            val orderCommentDTOsTemp: MutableList<OrderCommentDTO> = ArrayList<OrderCommentDTO>()
            val orderCommentDTO = OrderCommentDTO()
            orderCommentDTO.setIssuer(
                JwtTokenUtil.getName(
                    JwtTokenUtil.decodeToken(accessToken)
                )
            )
            orderCommentDTO.setContent(comment)
            orderCommentDTO.setPurchaseOrderId(purchaseOrderDTO.id)
            orderCommentDTO.setLevel(0)
            orderCommentDTOsTemp.add(orderCommentDTO)
            purchaseOrderDTO.getOrderComments().clear()
            purchaseOrderDTO.setOrderComments(orderCommentDTOsTemp)
        }
        return handlePurchase(orderEvent, purchaseOrderDTO, accessToken)
    }


    /**
     * Sends the order event together with the order as it currently stands, and returns the order
     * from the call as a Single.
     */
    fun handlePurchase(
        orderEvent: OrderEvent,
        purchaseOrderDTO: PurchaseOrderDTO,
        accessToken: String
    ): Single<PurchaseOrderDTO> {
        val authorization = "Bearer $accessToken"
        return webAppAPI!!.handlePurchase(authorization, orderEvent, purchaseOrderDTO)
    }
}
