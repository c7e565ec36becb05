/*
 * Declares the identity provider token call, which posts username and password as a form body and
 * emits the issued AccessTokenDTO.
 */
package com.evtevia.eos.api.retrofit

import com.evtevia.eos.api.dto.AccessTokenDTO
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IdpAPI {
    /** Authentication Service  */
    /** 토큰 가져오기  */
    @POST("/idp/api/auth/token")
    @FormUrlEncoded
    fun getToken(
        @Field("username") username: String,
        @Field("password") password: String
    ): Single<AccessTokenDTO>
}
