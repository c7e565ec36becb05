package com.evtevia.eos.define

/**
 * API의 각 공지 타입에 대한 Category를 정의
 */
enum class RemoteAlertType(val value: String) {
    /**
     * Each value equals the constant name, so value and name match exactly.
     */
    NOTICE("NOTICE"),
    EMERGENCY("EMERGENCY"),
    FORCE_UPDATE("FORCE_UPDATE"),
    SOFT_UPDATE("SOFT_UPDATE")
}
