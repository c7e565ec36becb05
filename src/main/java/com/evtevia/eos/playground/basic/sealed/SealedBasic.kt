package com.evtevia.eos.playground.basic.sealed

import com.evtevia.eos.playground.PlaygroundCallback

/**
 * 내용 : Sealed Class를 통한 고정된 상태값을 활용
 */

/**
 * 오직 스레드에 의한 상태관리 (State Manager)
 * sealed class는 abstract 클래스와 비슷하면서 Enum을 활용이 가능하다는 점이 장점.
 */
class SealedBasic(private val playgroundCallback: PlaygroundCallback) {
    val TAG = "SealedBasic"
    
    /**
     * Only Init and Success are logged; Loading and Error pass through this when without any
     * output.
     */
    fun start(networkState: NetworkState) {
        when (networkState) {
            is NetworkState.Init -> playgroundCallback.log(TAG, "Init")
            is NetworkState.Success -> playgroundCallback.log(
                TAG,
                "Success Member name : ${networkState.memberDTO.name}"
            )
            else -> {}
        }
    }
}
