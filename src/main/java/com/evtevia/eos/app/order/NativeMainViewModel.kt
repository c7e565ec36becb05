/*
 * Turns main-screen actions into a NativeMainState or into one-shot NativeMainEvent values, both
 * exposed to the screen as read-only LiveData. init sets InitStart and then posts InitNavigate
 * with whatever user state the repository's last-login Single emits. clickGNBNotification works
 * the same way with the logged-in flag. The remaining actions post their event directly. Each Rx
 * subscription is collected in the inherited dispos so it can be cleared along with the view
 * model.
 */
package com.evtevia.eos.app.order

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.api.retrofit.EndpointAPIService
import com.evtevia.eos.api.retrofit.IdpAPIService
import com.evtevia.eos.app.pdf.dto.PdfEditorVM
import com.evtevia.eos.base.BaseViewModel
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.mvvm.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class NativeMainViewModel(
    val handle: SavedStateHandle,
    val context: Context,
    val userRepository: UserRepository,
    val idpService: IdpAPIService,
    val endpointService: EndpointAPIService
) : BaseViewModel() {
    private val _state: MutableLiveData<NativeMainState> = MutableLiveData()
    val state: LiveData<NativeMainState>
        get() = _state

    /**
     * Kept apart from state, so navigation and other one-off actions are not read as the screen's
     * lasting condition.
     */
    private val _event: SingleLiveEvent<NativeMainEvent> = SingleLiveEvent()
    val event: LiveData<NativeMainEvent>
        get() = _event

    /**
     * InitStart is set before subscribing, so observers can see initialization in progress before
     * the navigation event arrives with the emitted user state.
     */
    fun init(){
        _state.value = NativeMainState.InitStart()
        dispos.add(
            userRepository.getLastUserLoginStateSingle().subscribe(Consumer { userStateVM ->
                _event.value = NativeMainEvent.InitNavigate(userStateVM)
            })
        )

    }

    fun clickGNBNotification(){
        dispos.add(
            userRepository.isLoggedinSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(){ isLoggedIn ->
                    _event.value = NativeMainEvent.GnbNotificationAccessible(isLoggedIn)
                }
        )
    }

    /**
     * The Logout event is set before the repository call, with false passed to appLogout.
     */
    fun logout(){
        _event.value = NativeMainEvent.Logout()
        userRepository.appLogout(false)
    }

    fun toggleDrawer(){
        _event.value = NativeMainEvent.ToggleDrawer()
    }

    /**
     * authorization defaults to an empty string and is carried unchanged inside the event.
     */
    fun openPDFExternal(pdfUrl : String, authorization: String = ""){
        _event.value = NativeMainEvent.OpenPDFExternal(pdfUrl, authorization)
    }

    fun openPDFOfSurgicalGuide(purchaseOrderDTO: PurchaseOrderDTO, pdfEditorVM: PdfEditorVM){
        _event.value = NativeMainEvent.OpenPDFOfSurgicalGuide(purchaseOrderDTO, pdfEditorVM)
    }

    /**
     * Clears the collected subscriptions before the base class is cleared, so pending results stop
     * reaching this view model's LiveData.
     */
    override fun onCleared() {
        dispos.clear()
        super.onCleared()
    }
}
