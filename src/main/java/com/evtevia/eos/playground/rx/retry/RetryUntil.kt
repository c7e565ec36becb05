/*
 * Repeats a mocked HTTP request, logging each failure, and decides on an io thread whether to
 * resubscribe. retryUntil resubscribes while isNetworkAvailable is false, pausing one second
 * before each new attempt; a true result lets the error through to printStackTrace.
 */
package com.evtevia.eos.playground.rx.retry

import com.evtevia.eos.playground.PlaygroundCallback
import com.evtevia.eos.util.MockFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RetryUntil(private val playgroundCallback: PlaygroundCallback) {

    val TAG = "RetryUntil"

    private val dispos = CompositeDisposable()

    /**
     * Always false, so retryUntil never stops and the request repeats every second until destroy
     * clears the subscription.
     */
    private val isNetworkAvailable: Boolean
        get() {
            return false
        }

    fun start() {
        dispos.add(MockFactory.httpAPITimeoutExceptionOb("http://www.google.com")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { t -> playgroundCallback.log("RetryUntil [ doOnError ]", t.message!!) }
                // The check sleeps, so it runs on io, not on the main thread.
                .observeOn(Schedulers.io())
                // keeps retrying, one second apart, until the network is available
                .retryUntil {
                    if (isNetworkAvailable) {
                        return@retryUntil true
                    } else {
                        // The sleep spaces the resubscriptions; without it the source would be hit
                        // again at once.
                        Thread.sleep(1000)
                        return@retryUntil false
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s -> playgroundCallback.log("RetryUntil", " Body :: " + s.substring(0, 100)) }, { it.printStackTrace() })
        )
    }

    fun destroy() {
        dispos.clear()
    }
}
