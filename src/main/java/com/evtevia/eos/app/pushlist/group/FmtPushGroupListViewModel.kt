/*
 * Shows the push groups for the current corporate's last logged-in user and turns row actions into
 * events. init subscribes to the user stream for the corporate's company id and switches to the
 * group stream of the first user, filtered by the valid company ids. Each group list is mapped
 * into row items whose click, delete and info callbacks point back to this class, then published
 * on the main thread. Every emission updates the list and state, while clicks and deletes go out
 * through event. onCleared disposes the subscription and puts state back to Init.
 */
package com.evtevia.eos.app.pushlist.group

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtevia.eos.base.BaseViewModel
import com.evtevia.eos.db.dao.PushDAO
import com.evtevia.eos.db.dao.UserDAO
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.util.MapperUtil
import com.evtevia.eos.util.ext.ioThread
import com.evtevia.eos.util.mvvm.SingleLiveEvent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FmtPushGroupListViewModel(
    var context: Context,
    var pushDAO: PushDAO,
    var userDAO: UserDAO,
) : BaseViewModel() {

    private val groupList = MutableLiveData<List<ItemPushGroupViewModel>>()
    val state: LiveData<PushGroupState>
        get() = mutableState
    /**
     * Starts at Init, so an observer gets a value before init has loaded anything.
     */
    private val mutableState = MutableLiveData<PushGroupState>().apply { value = PushGroupState.Init }

    val event: LiveData<PushGroupEvent>
        get() = mutableEvent
    /**
     * Clicks and deletes are sent through this instead of through state.
     */
    private val mutableEvent = SingleLiveEvent<PushGroupEvent>()

    // Loads the push groups of the valid companies for the last logged-in user of the current corporate.
    fun init() {
        val currentCorporate = ServerManager.getCurrentCorporate(this.context)
        // The subscription is kept in dispos so onCleared can dispose it, and a second init call
        // adds a second one.
        dispos.add(this.userDAO.getLastLoginOfCorporateFlowable(currentCorporate.companyId)
            .subscribeOn(Schedulers.io())
            .switchMap { userList ->
                val currentValidCompanyIds = ServerManager.getCurrentValidCompanyIds(this.context)
                // Only the first user in the list is used; with no user there are no groups. A new
                // user replaces the earlier user's group stream.
                if (userList.isEmpty()) Flowable.just(emptyList())
                else this.pushDAO.getGroupByCompanyIds(currentValidCompanyIds, userList[0].id)
            }
            .map { list ->
                MapperUtil.toItemViewModels(list,
                    ::itemClick,
                    ::onDelete,
                    { onInfo(it) })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { items ->
                this.groupList.value = items
                // Both values are set one after the other on the main thread, so state always ends
                // at InitDone and the empty or refresh value is only seen as it passes.
                mutableState.value =
                    if (items.isEmpty()) PushGroupState.ListEmpty else PushGroupState.ListRefresh
                mutableState.value = PushGroupState.InitDone
            })
    }

    /**
     * Returns the same LiveData that init fills, not a copy.
     */
    fun itemPushGroupList(): MutableLiveData<List<ItemPushGroupViewModel>> {
        return this.groupList
    }

    internal fun itemClick(itemPushGroup: ItemPushGroupViewModel) {
        mutableEvent.value = PushGroupEvent(PushGroupAction.ClickGroup, itemPushGroup)
    }

    internal fun onDelete(itemPushGroup: ItemPushGroupViewModel) {
        // Removes all push rows for the item's company id on a background thread.
        ioThread { pushDAO.deleteByCompanyId(itemPushGroup.userCompanyId) }
        // Sent at once, without waiting for the background delete to finish.
        mutableEvent.value = PushGroupEvent(PushGroupAction.DeleteGroup, itemPushGroup)
    }

    internal fun onInfo(itemPushGroup: ItemPushGroupViewModel) {
        Toast.makeText(context, "onInfo" + itemPushGroup.channelName, Toast.LENGTH_LONG).show()
    }

    override fun onCleared() {
        // Disposing first stops emissions that would otherwise set state after the reset below.
        dispos.clear()
        super.onCleared()
        mutableState.value = PushGroupState.Init
    }
}
