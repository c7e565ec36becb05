/*
 * Holds an access token response, with its token type and rid.
 */
package com.evtevia.eos.api.dto

data class AccessTokenDTO(
    val access_token : String,
    val token_type : String,
    val rid : String,
)
