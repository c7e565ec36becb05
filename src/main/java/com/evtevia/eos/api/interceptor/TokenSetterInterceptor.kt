/*
 * Adds a bearer Authorization header to each outgoing request, using a token cached in a companion
 * field that all instances share. The cache is filled from the last user of the corporate only
 * while it is empty, and is cleared when the repository rejects it.
 */
package com.evtevia.eos.api.interceptor

import com.evtevia.eos.repository.UserRepository

import okhttp3.Interceptor
import okhttp3.Response

class TokenSetterInterceptor(val userRepository: UserRepository) : Interceptor {
	companion object {
		/**
		 * Stays set until a check fails, so a newly stored token is read only after this is
		 * cleared.
		 */
		var tokenCache : String? = null
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		var request = chain.request()

		// access token is queried only while nothing is cached
		if(tokenCache == null){
			tokenCache = userRepository.getLastUserOfCorporate()?.accessToken
		}

		if(userRepository.isAvailableUserToken(tokenCache)){
			request = request
				.newBuilder()
				.header("Authorization", "Bearer $tokenCache")
				.build()
		}else{
			// Clearing makes the next request read the stored token again, and this request is
			// sent without the header.
			tokenCache = null
		}

		return chain.proceed(request)
	}
}
