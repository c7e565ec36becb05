package com.evtevia.eos.define

/**
 * 로그인 로직과 관련하여 결과를 정의한다.
 */
enum class UserState {
    /** 로그인 계정에 대한 정보를 찾을 수 없음  */
    NOT_FOUND,
    /** 로그인 계정은 유효한 값입니다. */
    TOKEN_AVAILABLE,
    /** 로그인 계정을 찾았지만 토큰 유효기간이 만료됨 */
    TOKEN_EXPIRED
}
