/*
 * Presenter lifecycle contract; only onCreate and onResume have empty default bodies.
 */
package com.evtevia.eos.base

interface Presenter<in T> {

    fun onCreate() {}

    fun onResume() {}

    fun attachView(view: T)

    fun detachView()

    fun destroy()

    fun notConnectNetworking()
}
