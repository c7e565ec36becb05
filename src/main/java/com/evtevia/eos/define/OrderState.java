/*
 * Order states declared from Created through design, review, fabrication and shipping to
 * Delivered, followed by refund, return, cancellation and deletion states.
 */
package com.evtevia.eos.define;

public enum OrderState {
    Created,
    OrderComposing,
    OrderPending,
    AwaitDesign,
    DesignAssigned,
    DesignInProgress,
    InternalReview,
    DesignReported,
    DesignGranted,
    CorrectionRequested,
    Fabricating,
    WarehouseReady,
    ReadyForDelivery,
    Shipped,
    Delivered,
    RefundRequested,
    RefundGranted,
    Returned,
    OrderCanceled,
    PaymentRefund,
    Deleted,
    // Order State 끝
}
