/*
 * Receives an operation's outcome: either a typed result or the failure.
 */
package com.evtevia.eos.util

interface CallbackListener<T> {
    fun onSuccess(result: T)
    fun onFail(throwable: Throwable)
}
