package com.evtevia.eos.define

/**
 * 주문 목록조회시 Filter를 지정한다.
 */
enum class OrderFilterType {
    /** 전체 */
    ALL,

    /**  설계제출 */
    DESIGN_REPORTED,

    /** 설계진행 중 */
    DESIGN_PROGRESS,

    /** 설계확정 */
    DESIGN_GRANTED
}
