package com.evtevia.eos.define;

/**
 * Add new payment types above the end marker so existing ordinals stay stable.
 */
public enum PaymentType {
    CreditCard,
    DebitCard,
    Package,
    ItemSales,
    RealtimeTransfer,
    // Payment Type 끝
}
