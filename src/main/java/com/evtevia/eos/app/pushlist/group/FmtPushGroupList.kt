/*
 * Shows a swipeable list of push groups whose state and click events come from a Koin-provided
 * view model. After the activity is created, it binds that view model and wires the toolbar's back
 * button. It then observes the view model's state and event streams before calling init(). State
 * updates build the adapter and swipe helper and toggle the empty-list placeholder. Events open a
 * chat through the navigator or close an open swipe row, and they rely on the Init state having
 * been rendered first, because the swipe helper they use is created there.
 */
package com.evtevia.eos.app.pushlist.group

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.evtevia.eos.R
import com.evtevia.eos.app.pushlist.PushNavigator
import com.evtevia.eos.base.BindingFragment
import com.evtevia.eos.base.OnBackPressed
import com.evtevia.eos.databinding.FmtPushGroupListBinding
import com.evtevia.eos.util.recyclerview.DividerItemDecoration
import com.evtevia.eos.util.recyclerview.swiper.ItemTouchHelperExtension

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.android.ext.android.getKoin

/**
 * Bundle key under which newInstance stores the echo message and onCreate reads it back.
 */
private const val ARG_PARAM_ECHO = "param1"

class FmtPushGroupList: BindingFragment<FmtPushGroupListBinding>() {

    /**
     * Resolved from Koin on first use only; NONE skips lazy synchronization, which suits access
     * from the main thread.
     */
    private val pushNavigator by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<PushNavigator>() }

    companion object {
        const val TAG: String = "FmtPushGroupList"

        @JvmStatic
        fun newInstance(echoMsg: String) : FmtPushGroupList{
            val fmt = FmtPushGroupList()
            val args = Bundle()
            args.putString(ARG_PARAM_ECHO, echoMsg)
            fmt.setArguments(args)
            return fmt
        }
    }

    private var echoMsg: String? = null
    override fun getLayoutResId(): Int{
        return R.layout.fmt_push_group_list
    }


    private lateinit var fmtPushGroupListViewModel: FmtPushGroupListViewModel

    var pushGroupAdapter: SwipeAdapter? = null

    var mCallback: ItemTouchHelperExtension.Callback? = null
    var mItemTouchHelper: ItemTouchHelperExtension? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            echoMsg = it.getString(ARG_PARAM_ECHO)
        }
        isbindingCache = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        fmtPushGroupListViewModel = getViewModel()

        with(fmtPushGroupListViewModel) {
            binding.pushGroupViewModel = this

            binding.lifecycleOwner = viewLifecycleOwner

            requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
                onBackPressed()
            }

            // Both observers are attached to the view lifecycle before init() runs.
            state.observe(viewLifecycleOwner) { stat -> render(stat) }
            event.observe(viewLifecycleOwner) { groupEvent -> this@FmtPushGroupList.event(groupEvent) }
            init()

        }
    }

    private fun render(pushGroupState: PushGroupState){
        when(pushGroupState){
            PushGroupState.Init -> {
                // Init builds the adapter, divider, swipe callback and touch helper, then gives
                // the helper to the adapter so rows can close each other's swipe state.
                pushGroupAdapter = SwipeAdapter()
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = pushGroupAdapter
                requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(activity as Context))
                mCallback = ItemTouchHelperCallback()
                mItemTouchHelper = ItemTouchHelperExtension(mCallback!!)
                mItemTouchHelper!!.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
                pushGroupAdapter!!.setItemTouchHelperExtension(mItemTouchHelper!!)
            }
            // InitDone leaves the view unchanged; ListEmpty and ListRefresh only show or hide the
            // empty placeholder.
            PushGroupState.InitDone -> {

            }
            PushGroupState.ListEmpty -> {
                requireView().findViewById<LinearLayout>(R.id.empty_alarm_group).visibility = View.VISIBLE
            }
            PushGroupState.ListRefresh -> {
                requireView().findViewById<LinearLayout>(R.id.empty_alarm_group).visibility = View.GONE
            }
        }
    }

    private fun event(pushGroupEvent: PushGroupEvent){
        when(pushGroupEvent.action){
            PushGroupAction.ClickGroup -> {
                // The first argument is null; the company id and channel name come from the
                // clicked row's item view model.
                pushNavigator.pushListChat(null, pushGroupEvent.itemPushGroupViewModel.userCompanyId, pushGroupEvent.itemPushGroupViewModel.channelName)

                // swiped item이 활성 상태면 개별 아이템 클릭 이벤트 수행시 swipe close를 진행
                mItemTouchHelper!!.closeOpened()
            }

            // Only the open swipe row is closed here; the list itself is not changed by this
            // method.
            PushGroupAction.DeleteGroup -> {
                mItemTouchHelper!!.closeOpened()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back finishes the whole host activity rather than popping this fragment, and reports it
        // as handled.
        activity!!.finish()
        return OnBackPressed.HANDLE_FRAGMENT
    }
}
