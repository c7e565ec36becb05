package com.evtevia.eos.define

/**
 * FirebaseRemoteConfig로 받는 인자들의 key값은 이하의 enum으로 관리한다.
 * firebase 콘솔에서 넣었을 때 key 값을 정의해주어야 한다.
 */
enum class RemoteConfigKeys(var key: String) {
    /** 상용서버 API customerCode */
    KEY_REMOTE_PRODUCTION_BASE_URL("productionBaseURL"),
    /** API endpoint주소 */
    KEY_REMOTE_ENDPOINT_URL("endpointURL"),
    /** inegation 상태 schema 주소 */
    KEY_REMOTE_INTRO_AELRT("remoteIntroAlert"),
    /** LNB환경설정 변수 */
    KEY_REMOTE_LNB_CONFIG("lnbConfig"),
    /** Corporate(국문화)된 URL Value Object */
    KEY_REMOTE_CORPORATE_URLS("corporateURLs"),
    /** 인트로에서 확인할 알림 상태 변수 */
    KEY_REMOTE_INTRO_ALERT("introAlerts"),
    /** Android용 agent정보를 가진 Dictionary */
    KEY_REMOTE_AGENT_CONFIG("agentConfig")
}
