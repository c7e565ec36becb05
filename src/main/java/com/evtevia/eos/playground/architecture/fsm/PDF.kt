/*
 * Immutable document value passed from InitComplete through PDFInitComplete into PDFOpen.
 */
package com.evtevia.eos.playground.architecture.fsm

data class PDF(val name: String, val type: ConfirmType)
