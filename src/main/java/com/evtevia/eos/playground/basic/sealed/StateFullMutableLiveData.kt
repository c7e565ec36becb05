package com.evtevia.eos.playground.basic.sealed

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

/**
 * 1. Goal =
 * key feature , StateFullLiveData , State
 *
 * 2. 정의
 * key feature 1 : An object is stateful when its behavior is influenced by ITs 이전 LiveDataData set함수 history
 * key feature 2 : An object is stateful if we depend on the input we had before to produce the output we want to have now
 * */
open class StateFullMutableLiveData<T> : MutableLiveData<T>() {

    /**
     * oldData history
     * */
    var oldValue: T? = this.value
        private set

    @MainThread
    override fun setValue(value: T?) {
        // Must be read before super.setValue, which replaces value.
        oldValue = this.value
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        // Taken when posting; the posted value reaches value later on the main thread.
        oldValue = this.value
        super.postValue(value)
    }
}
