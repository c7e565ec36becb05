@file:JvmName("AuthorizationInterceptorKt")

package com.evtevia.eos.api.interceptor

import com.evtevia.eos.api.dto.CredentialDTO
import com.evtevia.eos.api.retrofit.IdpAPIService
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.DLog
import com.evtevia.eos.util.security.AndroidRsaCipherHelper

import okhttp3.Request
import okhttp3.Response

// number of prior responses in this response chain
internal val Response.retryCount: Int
    get() = generateSequence(priorResponse()) { it.priorResponse() }.count()

/**
 * Any failure, such as a token call or decrypt error, returns null and ends authentication.
 */
internal fun Response.createSignedRequest(idpAPIService:IdpAPIService, userRepository: UserRepository): Request? {
	return try {
		val lastUserOfCorporate = userRepository.getLastUserOfCorporate()
		// Without an IDP API, an auto-login user or a 401, the unchanged request is re-sent until
		// retryCount passes 2.
		if (idpAPIService.idpAPI != null && lastUserOfCorporate != null && lastUserOfCorporate.autoLogin
			&& code() == 401) {
			val accessToken = idpAPIService.getToken(CredentialDTO(
				lastUserOfCorporate.login,
				AndroidRsaCipherHelper.decrypt(lastUserOfCorporate.password)
			)).blockingGet().access_token

			// Stored before re-signing so later token lookups for this user read the new value.
			userRepository.updateAccessToken(lastUserOfCorporate, accessToken)
			request().signWithToken(accessToken)
		} else {
			request()
		}
	} catch (t: Throwable) {
		t.printStackTrace()
		DLog.e("Failed to re-sign request")
		null
	}
}

private fun Request.signWithToken(accessToken:String):Request = newBuilder()
	.header("Authorization", "Bearer $accessToken")
	.build()
