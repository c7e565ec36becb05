/*
 * Installs a process-wide RxJava handler for errors that cannot be delivered to a subscriber. It
 * unwraps one level of UndeliverableException and silently drops network and interruption errors.
 * It forwards null-pointer, illegal-argument and illegal-state errors to the current thread's
 * uncaught exception handler, and logs anything else.
 */
package com.evtevia.eos.api.retrofit

import com.evtevia.eos.util.DLog

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

import java.io.IOException
import java.net.SocketException

fun setRxJavaPlugins() {
    RxJavaPlugins.setErrorHandler(object : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            var err: Throwable? = throwable
            // Only the direct cause is inspected, so a cause that is itself wrapped matches none
            // of the checks below and reaches the logging branch.
            if (err is UndeliverableException) {
                err = err.cause
            }
            if (err is IOException || err is SocketException) {
                // network errors are ignored
                return
            } else if (err is InterruptedException) {
                // interruptions are ignored
                return
            } else if (err is NullPointerException || err is IllegalArgumentException) {
                // pass to the thread's uncaught exception handler
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
                    Thread.currentThread(),
                    err
                )
                return
            } else if (err is IllegalStateException) {
                // pass to the thread's uncaught exception handler
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
                    Thread.currentThread(),
                    err
                )
                return
            }
            // Reached only by errors matching none of the types above; the error is logged and its
            // stack trace printed, and nothing is rethrown.
            DLog.e("Undeliverable exception received, not sure what to do")
            err!!.printStackTrace()
        }
    })
}
