/*
 * Loads the push chat items for one company, marks that company's pushes as read, and exposes the
 * items and user actions as LiveData. init first queues the read-marking on a background thread,
 * then looks up the current corporate's last-login user and switches to that user's push chats for
 * the given company. Those rows are mapped into item view models whose callbacks point back at
 * this class, and the list is published on the main thread. Item clicks, long clicks and deletes
 * go out on one event stream, and button clicks on another. onCleared resets the state and
 * disposes the subscriptions.
 */
package com.evtevia.eos.app.pushlist.listchat

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtevia.eos.base.BaseViewModel
import com.evtevia.eos.db.dao.PushDAO
import com.evtevia.eos.db.dao.UserDAO
import com.evtevia.eos.db.entity.PushBtnEntity
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.util.MapperUtil
import com.evtevia.eos.util.ext.ioThread
import com.evtevia.eos.util.mvvm.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FmtPushListChatViewModel (
    var context: Context,
    var pushDAO: PushDAO,
    var userDAO: UserDAO
) : BaseViewModel() {

    /**
     * Replaced as a whole list each time the query chain emits.
     */
    private val _pushViewModels = MutableLiveData<List<ItemPushChatViewModel>>()
    private val _state = MutableLiveData<PushListChatState>().apply { value = PushListChatState.Init }
    private val _event = SingleLiveEvent<PushListChatEvent>()
    /**
     * Kept apart from _event so button clicks carry a PushBtnEntity rather than an item.
     */
    private val _buttonEvent = SingleLiveEvent<PushBtnEvent>()

    val state: LiveData<PushListChatState>
        get() = _state

    val event: LiveData<PushListChatEvent>
        get() = _event

    val buttonEvent: LiveData<PushBtnEvent>
        get() = _buttonEvent

    val pushViewModels: LiveData<List<ItemPushChatViewModel>>
        get() = _pushViewModels

    /**
     * Every call adds another subscription to dispos.
     */
    fun init(companyId: Long) {
        // The corporate's companyId only selects the login user, while the companyId parameter
        // selects which pushes load.
        val corporate = ServerManager.getCurrentCorporate(context)

        // Runs on its own thread, with no ordering against the query below.
        ioThread {
            pushDAO.updateReadByCompanyId(companyId)
        }

        // Each emission of the user list starts a new chat query through flatMap, keyed by the id
        // of the first user in the list.
        dispos.add(
            userDAO.getLastLoginOfCorporateFlowable(corporate.companyId)
                .subscribeOn(Schedulers.io())
                .doOnError { it.printStackTrace() }
                .flatMap { users ->
                    pushDAO.getPushChatsByCompanyIdASC(companyId, users[0].id)
                }
                .map { pushChatTemplateResults ->
                    MapperUtil.toItemPushChatViewModels(
                        pushChatTemplateResults,
                        ::itemClick,
                        ::itemLongClick,
                        ::onBtnClick,
                        ::onDelete
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _pushViewModels.value = it },
                    { it.printStackTrace() }
                )
        )
    }

    internal fun itemClick(itemPush: ItemPushChatViewModel) {
        _event.value = PushListChatEvent(PushListChatAction.ItemClick, itemPush)
    }

    /**
     * Returning true tells the long-click listener the gesture was consumed.
     */
    internal fun itemLongClick(itemPush: ItemPushChatViewModel): Boolean {
        _event.value = PushListChatEvent(PushListChatAction.ItemLongClick, itemPush)
        return true
    }

    /**
     * The event is emitted at once, without waiting for the background delete to finish.
     */
    fun onDelete(itemPush: ItemPushChatViewModel) {
        ioThread {
            pushDAO.deleteById(itemPush.id)
        }

        _event.value = PushListChatEvent(PushListChatAction.ItemDelete, itemPush)
    }

    internal fun onBtnClick(pushBtnEntity: PushBtnEntity) {
        _buttonEvent.value = PushBtnEvent(PushListChatAction.BtnClick, pushBtnEntity)
    }

    override fun onCleared() {
        _state.value = PushListChatState.Init
        (_pushViewModels.value as? MutableList<ItemPushChatViewModel>)?.clear()
        dispos.clear()
        super.onCleared()
    }
}
