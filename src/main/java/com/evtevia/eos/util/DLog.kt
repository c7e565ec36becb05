/*
 * Forwards info, debug and error messages to android.util.Log, under the tag EOS when the caller
 * gives none.
 */
package com.evtevia.eos.util

import android.util.Log

object DLog {

    private const val TAG = "EOS"

    fun i(msg: String) = i(TAG, msg)

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun d(msg: String) = d(TAG, msg)

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(msg: String) = e(TAG, msg)

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
