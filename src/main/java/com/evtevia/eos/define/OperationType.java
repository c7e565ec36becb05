/*
 * Operation type with two constants, General and Sinus, in that order.
 */
package com.evtevia.eos.define;

public enum OperationType {
    General,
    Sinus,
}
