/*
 * Passes a CredentialDTO's username and password to IdpAPI.getToken and returns the unsubscribed
 * Single; idpAPI must be assigned first, or the !! check fails.
 */
package com.evtevia.eos.api.retrofit

import android.content.Context
import com.evtevia.eos.api.dto.AccessTokenDTO
import com.evtevia.eos.api.dto.CredentialDTO
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class IdpAPIService constructor(context: Context) {
    var idpAPI: IdpAPI? = null

    /** Context  */
    var context: Context = context

    /** RX  */
    private var compositeDisposable = CompositeDisposable()

    /** 토큰 받기 API */
    fun getToken(credentialDTO: CredentialDTO): Single<AccessTokenDTO> {
        return idpAPI!!.getToken(credentialDTO.username, credentialDTO.password)
    }
}
