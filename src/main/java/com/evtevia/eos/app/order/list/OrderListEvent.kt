/*
 * Lists the events the order list screen can raise: list loads and page appends, item and filter
 * taps, a chosen filter type, and network, authorization and unknown failures. Events with a
 * payload carry it as a constructor value.
 */
package com.evtevia.eos.app.order.list

import com.evtevia.eos.define.OrderFilterType

sealed class OrderListEvent {
    class OnLoadList(val itemOrderViewModelList: List<ItemOrderViewModel>) : OrderListEvent()
    class OnMore(val itemOrderViewModelList: List<ItemOrderViewModel>) : OrderListEvent()
    class ClickItem(val itemOrderViewModel: ItemOrderViewModel) : OrderListEvent()
    class ClickFilterIcon : OrderListEvent()
    class SelectedFilterType(val filterType: OrderFilterType) : OrderListEvent()
    class FailNetwork : OrderListEvent()
    class UnAuthorization(token: String?) : OrderListEvent()
    class UnknownError : OrderListEvent()
}
