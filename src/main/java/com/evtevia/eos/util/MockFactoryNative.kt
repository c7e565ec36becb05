/*
 * Builds fixed sample order data in memory, with no network or storage. One method returns
 * purchase-order DTOs that have only an employee number and the DesignReported state set. The
 * other returns list-row view models whose names and states vary by position and which all share
 * the caller's click callback. Both loops run from 0 to size inclusive, so each call returns size
 * + 1 entries, and every item gets its own empty PurchaseOrderDTO.
 */
package com.evtevia.eos.util

import android.content.Context
import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.app.order.list.ItemOrderViewModel
import com.evtevia.eos.define.OrderState
import org.threeten.bp.Instant

class MockFactoryNative(var context: Context) {

    companion object {
        const val speed_FAST = 250L
        const val speed_NORMAL = 500L
        const val speed_MIDDLE = 1000L
        const val speed_LONG = 2000L
    }

    /**
     * The inclusive range means the default size of 15 gives 16 DTOs, and a negative size gives an
     * empty list. The index appears only in empNo, for example "empNo 3".
     */
    fun mockPurchaseOrderList(size: Int = 15) : List<PurchaseOrderDTO> {
        val purchaseOrderDTOList = arrayListOf<PurchaseOrderDTO>()

        for (i in 0..size) {
            purchaseOrderDTOList.add(
                    PurchaseOrderDTO().apply {
                        empNo = "empNo $i"
                        currentState = OrderState.DesignReported
                    }
            )
        }

        return purchaseOrderDTOList
    }

    /**
     * Index 0 gets DesignReported, index 1 gets DesignInProgress and index 2 gets DesignGranted.
     * Every later index falls to the else branch with DesignReported, and with size = 1 only the
     * first two rows exist.
     */
    fun itemOrderViewModelList(size: Int = 15, onItemClick: (ItemOrderViewModel) -> Unit) : ArrayList<ItemOrderViewModel> {
        val itemOrderViewModelList = arrayListOf<ItemOrderViewModel>()
        // Each row calls Instant.now() on its own, so the dates are creation times rather than one
        // shared timestamp.
        for (i in 0..size) {
            when (i) {
                0 -> itemOrderViewModelList.add(
                        ItemOrderViewModel(
                                id = i.toLong(),
                                name = "이서준 $i",
                                date = Instant.now(),
                                orderState = OrderState.DesignReported,
                                purchaseOrderDTO = PurchaseOrderDTO(),
                                itemClick = onItemClick
                        )
                )
                1 -> itemOrderViewModelList.add(
                        ItemOrderViewModel(
                                id = i.toLong(),
                                name = "박민호 $i",
                                date = Instant.now(),
                                orderState = OrderState.DesignInProgress,
                                purchaseOrderDTO = PurchaseOrderDTO(),
                                itemClick = onItemClick
                        )
                )
                2 -> itemOrderViewModelList.add(
                        ItemOrderViewModel(
                                id = i.toLong(),
                                name = "최유나 $i",
                                date = Instant.now(),
                                orderState = OrderState.DesignGranted,
                                purchaseOrderDTO = PurchaseOrderDTO(),
                                itemClick = onItemClick
                        )
                )
                else -> itemOrderViewModelList.add(
                        ItemOrderViewModel(
                                id = i.toLong(),
                                name = "정하늘 $i",
                                date = Instant.now(),
                                orderState = OrderState.DesignReported,
                                purchaseOrderDTO = PurchaseOrderDTO(),
                                itemClick = onItemClick
                        )
                )
            }

        }

        return itemOrderViewModelList
    }


}
