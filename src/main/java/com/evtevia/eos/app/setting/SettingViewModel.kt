/*
 * Backs the settings screen. init() publishes SettingState.Init and subscribes to the repository's
 * stream of the corporate's last users. Each emission copies the first user's autoLogin flag into
 * autoLogin. It makes the switch clickable only when isAvailableUserToken accepts that user's
 * access token. Toggling the switch writes through onAutoLoginChecked, and onCorporate emits a
 * one-shot ClickCorporate event.
 */
package com.evtevia.eos.app.setting

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.evtevia.eos.base.BaseViewModel
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.mvvm.SingleLiveEvent

class SettingViewModel(
    val handle: SavedStateHandle,
    val context: Context,
    val userRepository: UserRepository
) : BaseViewModel() {
    private val _state = MutableLiveData<SettingState>()
    /**
     * A SingleLiveEvent, so a navigation event is not replayed to a new observer after a
     * configuration change.
     */
    private val _event = SingleLiveEvent<SettingEvent>()
    /**
     * It starts true and is overwritten by the first repository emission.
     */
    private val autoLogin = MutableLiveData(true)
    /**
     * Disabled until a user with a valid token has been seen.
     */
    private val autoLoginClickable = MutableLiveData(false)

    val state: LiveData<SettingState> get() = _state
    val event: LiveData<SettingEvent> get() = _event

    fun init() {
        _state.value = SettingState.Init
        subscribeAutoLogin()
    }

    private fun subscribeAutoLogin() {
        // The subscription is kept in dispos so onCleared can dispose it.
        dispos.add(
            userRepository.getLastUserOfCorporateFlowable()
                .doOnError {
                    it.printStackTrace()
                }
                .subscribe(
                    {
                        // Only the first user in the emitted list is used.
                        val autoLogin = it[0].autoLogin
                        this.autoLogin.value = autoLogin
                        autoLoginClickable.value = userRepository.isAvailableUserToken(it[0].accessToken)
                    }, {
                        it.printStackTrace()
                    })
        )
    }

    fun corporateAlias(): String {
        return ServerManager.getCurrentCorporate(context).corporateAlias
    }

    fun autoLogin() = autoLogin
    fun autoLoginClickable() = autoLoginClickable
    fun onAutoLoginChecked(autoLogin: Boolean) {
        // This does not set autoLogin directly; that LiveData changes only when the repository
        // stream emits again.
        userRepository.updateAutoLoginLatestUser(autoLogin)
    }

    fun onCorporate() {
        _event.value = SettingEvent.ClickCorporate()
    }

    override fun onCleared() {
        _state.value = SettingState.Init
        // Disposes the repository subscription so it stops updating this model after it is
        // cleared.
        dispos.clear()
        super.onCleared()
    }
}
