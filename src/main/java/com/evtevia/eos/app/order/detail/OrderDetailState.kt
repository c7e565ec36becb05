/*
 * Screen states for order detail; the ViewModel sets only InitView.
 */
package com.evtevia.eos.app.order.detail

sealed class OrderDetailState {
    class InitView : OrderDetailState()
    class StartLoading : OrderDetailState()
    class Loading : OrderDetailState()
}
