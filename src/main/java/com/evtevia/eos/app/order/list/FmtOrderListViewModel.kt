/*
 * Loads purchase orders from OrderRepository and keeps only those in the three design states. It
 * posts per-state counts to the header and turns the rest into item view models, and the screen
 * receives them through the state and one-shot event LiveData. The paging and search parameters
 * are shared mutable fields: resetData (also called by init) fills them and loadList sends them,
 * so init should run before the first load. The selected filter type and its display name are held
 * here, and user actions come back in as events.
 */
package com.evtevia.eos.app.order.list

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations

import com.evtevia.eos.api.parameter.PageParams
import com.evtevia.eos.api.parameter.SearchParams
import com.evtevia.eos.app.order.list.vm.StateHeaderVM
import com.evtevia.eos.base.BaseViewModel
import com.evtevia.eos.define.OrderFilterType
import com.evtevia.eos.define.OrderState
import com.evtevia.eos.util.MapperUtil
import com.evtevia.eos.util.mvvm.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FmtOrderListViewModel(
    val handle: SavedStateHandle,
    val context: Context,
    val orderRepository: OrderRepository,
) : BaseViewModel() {

    /**
     * The state starts as Idle. resetData sets it back to Idle, init moves it to InitView, and a
     * successful load moves it to LoadedList.
     */
    private val _state = MutableLiveData<OrderListState>(OrderListState.Idle())
    val state: LiveData<OrderListState> get() = _state

    private val _event = SingleLiveEvent<OrderListEvent>()
    val event: LiveData<OrderListEvent> get() = _event

    /**
     * This changes only through updateSelectedFilterType; loadList never reads it, so choosing a
     * filter does not re-query the repository.
     */
    private val _filterType = MutableLiveData(OrderFilterType.ALL)
    val filterType: LiveData<OrderFilterType> get() = _filterType

    private val _stateHeaderVM = MutableLiveData(StateHeaderVM())
    val stateHeaderVM: LiveData<StateHeaderVM> get() = _stateHeaderVM

    private val pageParams = PageParams()
    private val searchParams = SearchParams()

    fun init() {
        resetData()
        _state.value = OrderListState.InitView()
    }

    /**
     * A page of 0 and a skip of 0, with take and pageSize both 1000, ask for one large page
     * starting at the first record.
     */
    fun resetData() {
        pageParams.page = 0
        pageParams.take = 1000
        pageParams.pageSize = 1000
        pageParams.skip = 0

        searchParams.searchAll()
        _state.value = OrderListState.Idle()
    }

    /**
     * The request and both map steps run on the io scheduler, and only the subscribe callbacks run
     * on the main thread.
     */
    fun loadList() {
        dispos.add(orderRepository.initOrderList(pageParams, searchParams)
            .subscribeOn(Schedulers.io())
            .map { response ->
                return@map response.body()!!
                    .filter { it.currentState in listOf(
                        OrderState.DesignInProgress,
                        OrderState.DesignGranted,
                        OrderState.DesignReported
                    )}
            }
            .map { purchaseOrderListBody ->
                val currentStateMap = purchaseOrderListBody.groupBy { it.currentState }
                // postValue is used because this step still runs on the io thread. For example, 5
                // orders with 2 in progress and 3 granted give allCnt 5, progressCnt 2, grantCnt
                // 3, and reportedCnt 0 through the ?: 0 fallback.
                _stateHeaderVM.postValue(StateHeaderVM().apply {
                    allCnt = purchaseOrderListBody.size
                    progressCnt = currentStateMap[OrderState.DesignInProgress]?.size ?: 0
                    grantCnt = currentStateMap[OrderState.DesignGranted]?.size ?: 0
                    reportedCnt = currentStateMap[OrderState.DesignReported]?.size ?: 0
                })
                // Passing ::itemClick makes a click on any item emit ClickItem from this view
                // model.
                return@map MapperUtil.toItemViewModels(purchaseOrderListBody, ::itemClick)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Setting value directly works here because observeOn has moved delivery to the
                // main thread.
                _state.value = OrderListState.LoadedList()
                _event.value = OrderListEvent.OnLoadList(it)
            }, Consumer {
                // A failed request or a missing body ends here instead of in the global handler.
                _event.value = OrderListEvent.FailNetwork()
            }))
    }

    /**
     * Each call builds a new LiveData that follows _filterType, using a fixed label for four types
     * and the enum name for any other.
     */
    fun filterStateName(): LiveData<String> {
        return Transformations.map(_filterType) {
            when (it) {
                OrderFilterType.ALL -> "ALL"
                OrderFilterType.DESIGN_GRANTED -> "Granted"
                OrderFilterType.DESIGN_REPORTED -> "Reported"
                OrderFilterType.DESIGN_PROGRESS -> "Progress"
                else -> it.name
            }
        }
    }

    fun clickFilter() {
        _event.value = OrderListEvent.ClickFilterIcon()
    }

    override fun onCleared() {
        init()
        dispos.clear()
        super.onCleared()
    }

    private fun itemClick(itemOrderViewModel: ItemOrderViewModel) {
        _event.value = OrderListEvent.ClickItem(itemOrderViewModel)
    }

    fun updateSelectedFilterType(filterType: OrderFilterType) {
        _filterType.value = filterType
        _event.value = OrderListEvent.SelectedFilterType(filterType)
    }
}
