package com.evtevia.eos.util

import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Mock network calls for the retry samples: each subscription stands for one call to url that
 * gets no answer and fails with a TimeoutException once TIMEOUT_MS have passed.
 */
object MockFactory {

    const val TIMEOUT_MS = 1000L

    fun httpAPITimeoutException(url: String): Flowable<String> =
        Flowable.timer(TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .flatMap { Flowable.error<String>(TimeoutException("$url : no response in $TIMEOUT_MS ms")) }

    fun httpAPITimeoutExceptionOb(url: String): Observable<String> =
        httpAPITimeoutException(url).toObservable()
}
