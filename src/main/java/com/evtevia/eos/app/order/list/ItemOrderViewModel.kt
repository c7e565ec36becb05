/*
 * Wraps one purchase order for list display, giving its badge text from MapperUtil, a formatted
 * date and a click callback supplied by the owner.
 */
package com.evtevia.eos.app.order.list

import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.define.OrderState
import com.evtevia.eos.util.MapperUtil

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class ItemOrderViewModel(
    val id: Long,
    val name: String,
    val date: Instant,
    val orderState: OrderState,
    val purchaseOrderDTO: PurchaseOrderDTO,
    val itemClick: ((ItemOrderViewModel) -> Unit)? = null
) {
    fun orderStateBadge(): String {
        return MapperUtil.orderToBadgeName(orderState)
    }

    /**
     * Formats as month/day/year, then the AM/PM marker and the hour without a leading zero, in the
     * device's default time zone.
     */
    fun date(): String {
        return DateTimeFormatter
            .ofPattern("MM/dd/yyyy a h:mm")
            .withZone(ZoneId.systemDefault())
            .format(date) ?: "-"
    }

    /**
     * Does nothing when no callback was supplied.
     */
    fun itemClick(item: ItemOrderViewModel) {
        itemClick?.invoke(item)
    }
}
