package com.evtevia.eos.playground.basic.sealed

import com.evtevia.eos.api.dto.member.MemberDTO

/**
 * 상태 값을 수행하는 sealed class 생성
 */
sealed class NetworkState {
    //초기화 상태(Init)
    class Init : NetworkState()
    //수행 상태 (Loading)
    class Loading : NetworkState()
    //완료 상태 (Success)
    class Success(val memberDTO: MemberDTO) : NetworkState()
    //에러시 (Error)
    class Error(val throwable: Throwable?) : NetworkState()
}
