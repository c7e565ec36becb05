/*
 * Holds a username and password; both are required, non-null strings.
 */
package com.evtevia.eos.api.dto

data class CredentialDTO (
    val username: String,
    val password: String
)
