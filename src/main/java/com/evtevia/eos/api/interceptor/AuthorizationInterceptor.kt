package com.evtevia.eos.api.interceptor

import com.evtevia.eos.api.dto.CredentialDTO
import com.evtevia.eos.api.retrofit.IdpAPIService
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.DLog
import com.evtevia.eos.util.security.AndroidRsaCipherHelper

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Handles Http 401 responses, which mean that the own access token is expired.
 *
 * If the last user of the corporate has auto-login enabled, AuthorizationInterceptor requests
 * a new access token from the IDP Auth Server with the stored credentials.
 *
 * After getting the access token, the previous [Request] is re-sent with it; this is given up
 * once it has been retried more than 2 times.
 */
class AuthorizationInterceptor(val idpAPIService: IdpAPIService, val userRepository: UserRepository) :
    Authenticator {
    /**
     * OkHttp calls this on a 401. The request returned here is sent next, and null stops retrying
     * so the 401 reaches the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // The first 401 has no prior response, so counts 0, 1 and 2 allow three re-sends.
        return if (response.retryCount > 2) {
            // retried more than 2 times, give up
            null
        } else {
            // request credential validate using Credential request body
            // return Credential Response with access token
            response.createSignedRequest(idpAPIService, userRepository)
        }
    }
}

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
