/*
 * Holds subclasses' Rx subscriptions in dispos and disposes them when the ViewModel is cleared.
 */
package com.evtevia.eos.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {
    protected val dispos = CompositeDisposable()

    override fun onCleared() {
        dispos.clear()
        super.onCleared()
    }
}
