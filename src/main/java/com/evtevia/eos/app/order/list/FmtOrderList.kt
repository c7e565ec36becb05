/*
 * Shows a list of orders and lets the user filter it by order state through a bottom sheet. On
 * activity creation it binds both view models to the layout, subscribes to the list view model's
 * state and event streams, and only then calls init(). The InitView state builds the adapter and
 * requests a load, and the OnLoadList event fills it. Picking a filter in the sheet goes to the
 * view model, and a SelectedFilterType event marks the choice in the sheet, filters the adapter
 * and closes the sheet.
 */
package com.evtevia.eos.app.order.list

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtevia.eos.R
import com.evtevia.eos.app.order.NativeMainViewModel
import com.evtevia.eos.app.order.NativeNavigator
import com.evtevia.eos.base.BindingFragment
import com.evtevia.eos.databinding.FmtOrderListBinding
import com.evtevia.eos.define.OrderFilterType
import com.evtevia.eos.util.MapperUtil
import com.evtevia.eos.util.ext.postDelay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class FmtOrderList : BindingFragment<FmtOrderListBinding>() ,
                     OrderFilterBottomSheet.OrderStateFilterClickListener {

    /**
     * Stays null until InitView, and also if there is no context then, so every later use goes
     * through a safe call and is skipped in that case.
     */
    private var orderListAdapter: OrderListAdapter? = null
    private val orderListViewModel: FmtOrderListViewModel by stateViewModel()
    private val nativeMainViewModel : NativeMainViewModel by sharedViewModel()
    private val navigator : NativeNavigator by inject()

    /**
     * One sheet instance is reused for every show; its click listener is attached on InitView.
     */
    private val bottomSheetFragment = OrderFilterBottomSheet()
    override fun getLayoutResId(): Int = R.layout.fmt_order_list

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.run {
            orderListViewModel = this@FmtOrderList.orderListViewModel
            nativeMainViewModel = this@FmtOrderList.nativeMainViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        orderListViewModel.state.observe(viewLifecycleOwner, Observer(this::state))
        orderListViewModel.event.observe(viewLifecycleOwner, Observer(this::event))
        orderListViewModel.init()
    }

    fun state(orderListState: OrderListState) {
        when (orderListState) {
            is OrderListState.InitView -> {
                // The listener is set before the sheet can be shown, so selections reach
                // onSelectedOrderStateOfBottomSheet.
                bottomSheetFragment.filterClickListener = this
                orderListAdapter = context?.let { OrderListAdapter(it) }
                binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                binding.recyclerView.adapter = orderListAdapter
                // Loading starts only after the adapter is attached, so the OnLoadList result has
                // somewhere to go.
                orderListViewModel.loadList()
            }

            is OrderListState.LoadedList -> {
            }
            else -> {}
        }
    }


    fun event(orderListEvent: OrderListEvent) {
        when (orderListEvent) {
            is OrderListEvent.OnLoadList -> {
                orderListAdapter?.insertAll(orderListEvent.itemOrderViewModelList)
            }
            is OrderListEvent.ClickItem->{
                navigator.detail(orderListEvent.itemOrderViewModel.purchaseOrderDTO)
            }
            is OrderListEvent.ClickFilterIcon ->{
                bottomSheetFragment.show(activity!!.supportFragmentManager, bottomSheetFragment.tag)
            }
            is OrderListEvent.SelectedFilterType->{
                bottomSheetFragment.setSelectedFilterType(orderListEvent.filterType)
                // Filtering runs on the adapter's Filter using the state name that MapperUtil maps
                // from the chosen filter type.
                orderListAdapter?.filter?.filter(MapperUtil.toOrderStateName(orderListEvent.filterType))
                // Close the sheet shortly after the selection is applied
                postDelay(300L) {
                    bottomSheetFragment.safeDismiss()
                }
            }
            else -> {}
        }
    }

    /**
     * The choice is passed to the view model rather than applied here.
     */
    override fun onSelectedOrderStateOfBottomSheet(filterType: OrderFilterType) {
        orderListViewModel.updateSelectedFilterType(filterType)
    }

    companion object {
        const val TAG: String = "FmtOrderList"

        @JvmStatic
        fun newInstance(): FmtOrderList {
            // An empty Bundle is attached so the fragment's arguments are never null.
            val args = Bundle()

            return FmtOrderList().apply {
                arguments = args
            }
        }
    }
}
