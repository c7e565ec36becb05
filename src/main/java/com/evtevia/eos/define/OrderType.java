/*
 * Two order types, MTO and MTS, declared in that order.
 */
package com.evtevia.eos.define;

public enum OrderType {
    MTO,
    MTS;
}
