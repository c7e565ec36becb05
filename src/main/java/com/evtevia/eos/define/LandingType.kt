package com.evtevia.eos.define

/**
 * TimelineEntity의 landingYN 인 경우, 어떤식으로 화면에 보여줄지에 대한 타입
 */
enum class LandingType(var value: String) {
    /**
     * Each value is a capitalised word, not the constant's own name.
     */
    MAIN_WEBVIEW("Main"),
    EXTERNAL_WEBVIEW("External"),
    NEW_WEBVIEW("New"),
    LIST("List"),
}
