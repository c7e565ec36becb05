/*
 * Lists the screen states: idle, initial view setup and list loaded.
 */
package com.evtevia.eos.app.order.list

sealed class OrderListState {
    class Idle : OrderListState()
    class InitView : OrderListState()
    class LoadedList : OrderListState()
}
