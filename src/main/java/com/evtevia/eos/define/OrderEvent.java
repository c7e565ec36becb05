/*
 * Actions that can be applied to an order, covering composition, design and review, fabrication,
 * warehousing, shipping, delivery, refunds, returns, and adding or removing files, items and
 * sketches.
 */
package com.evtevia.eos.define;

public enum OrderEvent {
    Accept,
    AddComment,
    AddNote,
    AddFile,
    AddItem,
    AdditionalOrder,
    AddSketch,
    Adjust,
    Assign,
    Compose,
    Cancel,
    CheckOut,
    Delete,
    Deliver,
    Design,
    Fabricate,
    Grant,
    MergeFile,
    Modify,
    Order,
    Pick,
    Redesign,
    Refund,
    RemoveFile,
    RemoveItem,
    RemoveSketch,
    Report,
    RequestFinal,
    RequestRefund,
    ReturnItem,
    Review,
    Revise,
    Ship,
    TemporaryReport,
    Track,
    Warehouse,
    // Order Event 끝
}
