/*
 * Holds the push screen's navigation state and one-off events as LiveData that ActPushList
 * observes; init() moves the state to GroupList, and clearing the model resets it to Init.
 */
package com.evtevia.eos.app.pushlist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.evtevia.eos.base.BaseViewModel
import com.evtevia.eos.util.mvvm.SingleLiveEvent

class ActPushRootModel(
        val handle: SavedStateHandle
, val context: Context
): BaseViewModel() {

	private val _state: MutableLiveData<PushRootState> = MutableLiveData()
	val state: LiveData<PushRootState>
		get() = _state

	private val _event = SingleLiveEvent<PushRootEvent>()
	val event: LiveData<PushRootEvent>
		get() = _event

	fun init() {
		_state.value = PushRootState.Init
		// Set right after Init, so an observer that is not yet active receives only GroupList.
		_state.value = PushRootState.GroupList
	}

	override fun onCleared() {
		_state.value = PushRootState.Init
		super.onCleared()
	}
}
