/*
 * Immutable holder for a comment's author name, text and date string.
 */
package com.evtevia.eos.api.vm

data class CommentVM(val name:String, val comment:String, val date:String)
