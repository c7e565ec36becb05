/*
 * Fetches a mocked HTTP response on an io thread, logs its first 100 characters on the main
 * thread, and resubscribes at most twice on a TimeoutException; start adds the subscription to a
 * composite that destroy clears.
 */
package com.evtevia.eos.playground.rx.retry

import com.evtevia.eos.playground.PlaygroundCallback
import com.evtevia.eos.util.MockFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeoutException

class RetryBasic(private val playgroundCallback: PlaygroundCallback) {

    val TAG = "RetryBasic"

    private val dispos = CompositeDisposable()

    fun start() {
        // doOnError comes before retry, so every failed attempt is logged; a third failure, or any
        // non-timeout error, reaches printStackTrace.
        dispos.add(MockFactory.httpAPITimeoutException("http://www.google.com")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e -> playgroundCallback.log("RetryBasic [ doOnError ]", e.message!!) }
                // retry at most twice, and only on timeouts
                .retry(2) { throwable -> throwable is TimeoutException }
                .subscribe({ s -> playgroundCallback.log("RetryBasic", " Body :: " + s.substring(0, 100)) }, { obj -> obj.printStackTrace() })
        )
    }

    fun destroy() {
        dispos.clear()
    }
}
