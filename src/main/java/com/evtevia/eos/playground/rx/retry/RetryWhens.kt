/*
 * Offers two ways to run a mocked HTTP request on an io thread and log its body on the main
 * thread. step1 resubscribes through retryWhen on every TimeoutException, while start makes a
 * single attempt with no retry. Both add their subscription to one composite, which destroy
 * clears.
 */
package com.evtevia.eos.playground.rx.retry

import com.evtevia.eos.playground.PlaygroundCallback
import com.evtevia.eos.util.MockFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeoutException

class RetryWhens(private val playgroundCallback: PlaygroundCallback) {

    val TAG = "RetryWhens"

    val TIMEOUT = 3

    private val dispos = CompositeDisposable()

    fun step1() {
        dispos.add(MockFactory.httpAPITimeoutException("http://www.google.com")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e -> playgroundCallback.log("RetryWhens [ doOnError ]", e.message!!) }
                // resubscribe on timeouts; any other error ends the stream
                .retryWhen { objectFlowable ->
                    objectFlowable
                            .map { throwable ->
                                return@map if (throwable is TimeoutException) {
                                    // Emitting the timeout into the handler Flowable triggers an
                                    // immediate resubscription, with no cap on how many.
                                    throwable
                                } else {
                                    // Throwing inside map errors the handler Flowable, which
                                    // retryWhen passes downstream as the final error.
                                    throw throwable
                                }
                            }
                }
                .subscribe({ s -> playgroundCallback.log("RetryWhens", " Body :: " + s.substring(0, 100)) }, { obj -> obj.printStackTrace() })
        )
    }

    fun start() {
        // Without a retry operator, the first error is logged and then ends the stream in
        // printStackTrace.
        dispos.add(MockFactory.httpAPITimeoutException("http://www.google.com")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e -> playgroundCallback.log("RetryWhens [ doOnError ]", e.message!!) }
                .subscribe({ s -> playgroundCallback.log("RetryWhens", " Body :: " + s.substring(0, 100)) }, { obj -> obj.printStackTrace() })
        )
    }

    fun destroy() {
        dispos.clear()
    }
}
