/*
 * View contract that requires only a callback for missing network connectivity.
 */
package com.evtevia.eos.base

interface MvpView {

    fun notConnectNetworking()
}
