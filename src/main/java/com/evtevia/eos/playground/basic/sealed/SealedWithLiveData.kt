/*
 * Keeps a NetworkState in a StateFullMutableLiveData, which copies the previous value into
 * oldValue on each set; every method assigns a new state object through setValue, so callers must
 * be on the main thread.
 */
package com.evtevia.eos.playground.basic.sealed

import com.evtevia.eos.api.dto.member.MemberDTO

/**
 * 내용 : Sealed & LiveData 합성 클래스
 * 이전 상태를 함께 보관하는 StateFullMutableLiveData로 상태를 관리합니다.
 */

class SealedWithLiveData {
    val TAG = "SealedWithLiveData"

    private val fullState = StateFullMutableLiveData<NetworkState>().apply {
        value = NetworkState.Init()
    }

    /**
     * Same object as fullState, not a copy.
     */
    val state: StateFullMutableLiveData<NetworkState> = fullState

    fun init() {
        fullState.value = NetworkState.Init()
    }

    fun loading() {
        fullState.value = NetworkState.Loading()
    }

    fun success() {
        fullState.value = NetworkState.Success(MemberDTO().apply {
            name = "i'am State Full"
        })
    }

    fun error() {
        fullState.value = NetworkState.Error(Throwable("LiveData Error!!"))
    }
}
