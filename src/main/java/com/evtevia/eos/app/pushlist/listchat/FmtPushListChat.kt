/*
 * Shows the push messages of one company channel as a chat-style list, scrolled to the newest
 * entry. newInstance puts the company id and channel name into the arguments, and onCreate reads
 * them back. onActivityCreated sets up the toolbar, binds the view model and observes its four
 * streams before calling init. The Init state builds the RecyclerView and adapter; each new list
 * is diffed against the adapter's current data. Item and button clicks open a URL through
 * pushNavigator, and a long click offers a delete option that is passed to the view model.
 */
package com.evtevia.eos.app.pushlist.listchat

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtevia.eos.R
import com.evtevia.eos.app.pushlist.PushNavigator
import com.evtevia.eos.base.BindingFragment
import com.evtevia.eos.base.OnBackPressed
import com.evtevia.eos.databinding.FmtPushListChatBinding
import com.evtevia.eos.util.DLog
import com.evtevia.eos.util.dialog.DialogUtil
import com.evtevia.eos.util.ext.mainThreadPostdelayed
import com.evtevia.eos.util.recyclerview.SimpleUpdateCallBack
import com.evtevia.eos.util.recyclerview.VerticalSpaceItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Bundle key used by both newInstance and onCreate, so the id written and the id read always
 * match.
 */
const val KEY_COMPANY_ID = "KEY_CHANNEL_ID"
const val KEY_CHANNEL_NAME = "KEY_CHANNEL_NAME"

class FmtPushListChat : BindingFragment<FmtPushListChatBinding>(),
    ChatOptionClickListener {

    private val pushNavigator: PushNavigator by inject()

    private var mAdapterChat: PushAdapterChat? = null
    private lateinit var pushListChatViewModel: FmtPushListChatViewModel

    private var linearLayoutManager: LinearLayoutManager? = null

    override fun getLayoutResId(): Int = R.layout.fmt_push_list_chat
    private var companyId: Long? = null
    private var channelName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DLog.i("LifeCycle ::> FmtPushListChat")
        // If there are no arguments, companyId stays null and the non-null assertion before init
        // in onActivityCreated throws, so the fragment must be created through newInstance.
        arguments?.let {
            companyId = it.getLong(KEY_COMPANY_ID)
            channelName = it.getString(KEY_CHANNEL_NAME)
        }
        isbindingCache = true
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            title = channelName
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBack() }

        pushListChatViewModel = getViewModel()

        binding.pushListChatViewModel = pushListChatViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // All observers are attached before init, so whatever init emits is delivered. They are
        // bound to viewLifecycleOwner, so they stop when the view is destroyed.
        pushListChatViewModel.state.observe(viewLifecycleOwner, Observer { render(it) })
        pushListChatViewModel.event.observe(viewLifecycleOwner, Observer { event(it) })
        pushListChatViewModel.buttonEvent.observe(viewLifecycleOwner, Observer { btnEvent(it) })
        pushListChatViewModel.pushViewModels.observe(viewLifecycleOwner, Observer { pushList(it) })
        pushListChatViewModel.init(companyId!!)
    }

    /**
     * Only Init does anything here. Until it arrives, mAdapterChat and linearLayoutManager are
     * null, and pushList skips both the stacking and the diff for any list that comes earlier.
     */
    private fun render(pushListState: PushListChatState) {
        when (pushListState) {
            PushListChatState.Init -> {
                linearLayoutManager = LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.pushListNormal).layoutManager = linearLayoutManager
                mAdapterChat = PushAdapterChat(activity!!)
                requireView().findViewById<RecyclerView>(R.id.pushListNormal).adapter = mAdapterChat
                requireView().findViewById<RecyclerView>(R.id.pushListNormal).layoutManager
                requireView().findViewById<RecyclerView>(R.id.pushListNormal)
                    .addItemDecoration(VerticalSpaceItemDecoration(48))

            }
        }
    }

    private fun pushList(itemPushViewModels: List<ItemPushChatViewModel>) {
        // Lists of more than two items are anchored to the bottom like a chat: with 3 items they
        // stack from the end, while 1 or 2 stay at the top.
        linearLayoutManager?.stackFromEnd = itemPushViewModels.size > 2
        requireView().findViewById<LinearLayout>(R.id.empty_alarm_group).visibility =
            if (itemPushViewModels.size > 0) View.GONE else View.VISIBLE

        mAdapterChat?.run {
            // The diff has to be computed while getListData still returns the old list, which is
            // why setDatas comes last in this block.
            val diffResult = DiffUtil.calculateDiff(PushDiffUtilCallback(getListData(), itemPushViewModels))
            diffResult.dispatchUpdatesTo(this)
            // This second dispatch only watches for insertions so the view can scroll to the new
            // last item. Removals and changes cause no scroll.
            diffResult.dispatchUpdatesTo(object : SimpleUpdateCallBack() {
                override fun onInserted(position: Int, count: Int) {
                    if (count > 0) {
                        // The scroll runs 100 ms later, so itemCount is read after setDatas has
                        // run and reflects the new list. A screen left by then has no view to scroll.
                        mainThreadPostdelayed({
                            this@FmtPushListChat.view?.findViewById<RecyclerView>(R.id.pushListNormal)?.smoothScrollToPosition(this@run.itemCount - 1)
                        }, 100)
                    }
                }
            })
            setDatas(itemPushViewModels)
        }
    }

    private fun event(event: PushListChatEvent) {
        when (event.action) {
            PushListChatAction.ItemClick -> event.itemPushViewModel.targetUrl?.let { url ->
                pushNavigator.goActMain(url)
            }

            // The dialog has one entry, so a pick gives index 0, which onChatOptionClick turns
            // into a delete.
            PushListChatAction.ItemLongClick ->
                context?.let { c ->
                    DialogUtil.buildSingleChoiceList(c, event.itemPushViewModel.title, arrayOf(getString(R.string.delete)), DialogInterface.OnClickListener { dialog, which ->
                        onChatOptionClick(which, event.itemPushViewModel)
                    }).create().show()
                }

            PushListChatAction.ItemDelete -> {
            }

            else -> {
            }
        }
    }

    override fun onChatOptionClick(optionIndex: Int, itemPushChatViewModel: ItemPushChatViewModel) {
        when (optionIndex) {
            // Index 0 is the only option that has an action; any other index is ignored.
            0 -> pushListChatViewModel.onDelete(itemPushChatViewModel)
            else -> {
            }
        }
    }

    private fun btnEvent(btnEvent: PushBtnEvent) {
        when (btnEvent.action) {
            PushListChatAction.BtnClick -> {
                pushNavigator.goActMain(btnEvent.pushBtnEntity.url)
            }
            else -> {}
        }
    }

    override fun onBackPressed(): Boolean {
        return OnBackPressed.HANDLE_ACTIVITY
    }

    /**
     * Pops this fragment off the back stack when there is something to go back to. Otherwise it
     * finishes the activity, because this screen is its root.
     */
    private fun onBack() {
        if (requireActivity().supportFragmentManager.backStackEntryCount != 0) {
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }


    /**
     * Items are matched by id and compared with equals. For example, an item with the same id but
     * a changed title counts as a content change, not a removal plus an insertion, so the adapter
     * animates an update in place.
     */
    inner class PushDiffUtilCallback(private var oldPushs: List<ItemPushChatViewModel>,
                                     private var newPushs: List<ItemPushChatViewModel>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldPushs.size
        override fun getNewListSize(): Int = newPushs.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldPushs[oldItemPosition].id == newPushs[newItemPosition].id
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = newPushs[newItemPosition] == oldPushs[oldItemPosition]
    }

    companion object {
        const val TAG = "FmtPushListChat"

        @JvmStatic
        fun newInstance(companyId: Long, channelName: String) = FmtPushListChat().apply {
            arguments = Bundle().apply {
                putLong(KEY_COMPANY_ID, companyId)
                putString(KEY_CHANNEL_NAME, channelName)
            }
        }
    }
}
