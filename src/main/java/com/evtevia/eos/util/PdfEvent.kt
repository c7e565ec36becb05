/*
 * Events sent through RxEventBus; ConfirmDone pairs an OrderEvent with its purchase order.
 */
package com.evtevia.eos.util

import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.define.OrderEvent

sealed class PdfEvent {
    class ConfirmDone(val orderEvent: OrderEvent, val purchaseOrderDTO: PurchaseOrderDTO) : PdfEvent()
}
