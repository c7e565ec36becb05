/*
 * Tracks one NetworkState in an observable property: each of the four methods assigns a new state,
 * and the delegate then calls onChangeNetworkState with the old and new values, which logs the
 * transition through playgroundCallback. A move into Loading from Loading or Error throws
 * RuntimeException out of the method that made the assignment.
 */
package com.evtevia.eos.playground.basic.sealed

import com.evtevia.eos.api.dto.member.MemberDTO
import com.evtevia.eos.playground.PlaygroundCallback

import kotlin.properties.Delegates

/**
 * 내용 : Delegates.observable로 이전 상태(oldState)와 새 상태(newState)를 비교하여 상태 변화를 처리합니다.
 */

class SealedWithObservable(private val playgroundCallback: PlaygroundCallback) {
    val TAG = "SealedWithObservable"

    /**
     * Delegates.observable stores the new value before running the callback, so after a throw
     * currentState already holds the rejected state; e.g. calling loading() twice leaves Loading
     * and the second call throws.
     */
    var currentState : NetworkState by Delegates.observable(NetworkState.Init()) { _, oldVal, newVal ->
        onChangeNetworkState(oldVal,newVal)
    }

   fun onChangeNetworkState(oldState : NetworkState ,newState : NetworkState) {
       playgroundCallback.log(TAG, "Call onChangeNetworkState")

       when(newState) {
            is NetworkState.Init-> {
              playgroundCallback.log(TAG, "Init -> newState : $newState")
            }
            is NetworkState.Loading-> {
                // Loading은 Init 또는 Success 이후에만 허용
                when(oldState) {
                    is NetworkState.Init -> playgroundCallback.log(TAG, "Loading -> newState : $newState")
                    is NetworkState.Success -> playgroundCallback.log(TAG, "Loading -> oldState : ${oldState.memberDTO.name}" +
                            "-> newState : $newState")
                    else -> throw RuntimeException("State 시나리오 Fail")
                }
            }
            is NetworkState.Success-> {
                playgroundCallback.log(TAG, "Success -> newState : ${newState.memberDTO.name}")
            }
            is NetworkState.Error-> {
                // throwable may be null, which gives the text null here.
                playgroundCallback.log(TAG, "Error -> newState : ${newState.throwable?.message}")
            }
        }
    }

    fun init() {
        currentState = NetworkState.Init()
    }

    fun loading() {
        currentState = NetworkState.Loading()
    }

    fun success() {
        currentState = NetworkState.Success(
            MemberDTO().apply {
            name = "i'am Success "
        })
    }

    fun error() {
        currentState = NetworkState.Error(Throwable("error!"))
    }
}
