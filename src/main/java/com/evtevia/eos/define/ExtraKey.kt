package com.evtevia.eos.define

/**
 * webview bridge의 event를 ui에 intent space로 이동하기 위한 dto key값 네이밍
 */
enum class ExtraKey {
    /**
     * The constant's name serves as the intent extra key when passing the DTO.
     */
    DataDTO
}
