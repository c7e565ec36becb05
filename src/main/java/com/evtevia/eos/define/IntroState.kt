package com.evtevia.eos.define

/**
 * 초기 실행조건 관련하여 처리되는 이벤트를 정의한다.
 */
enum class IntroState {
    /** 정상 플로우 진행 */
    SUCCESS,
    /** 네트워크 연결 상태가 정상적이지 않음 */
    FAIL_NETWORK,
    /** 원격 DB정보 패치를 실패함 */
    FAIL_FETCH_REMOTE,
    /** 필수 권한승인 실패 */
    FAIL_PERMISSION
}
