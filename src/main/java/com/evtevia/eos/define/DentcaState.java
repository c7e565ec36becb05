/*
 * Six Dentca states, declared from Ready through to DesignFileReceived.
 */
package com.evtevia.eos.define;

public enum DentcaState {
    Ready,
    OrderCreated,
    CaseTryCreated,
    CaseFileUploaded,
    DesignReviewReceived,
    DesignFileReceived,
}
