package com.evtevia.eos.dimension;

/**
 * FCM은 App설치 시 자동으로 EOSFirebaseInstanceIdService.onNewToken() 이 호출됨.
 */
public interface Readme {
    /**
     * Single accessor; ReadMeImpl returns " GLOBAL " with its leading and trailing spaces.
     */
    String getTAG();

}
