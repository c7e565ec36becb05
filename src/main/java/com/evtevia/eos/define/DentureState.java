/*
 * Denture state with a single constant, Received, and no other value.
 */
package com.evtevia.eos.define;

public enum DentureState {
    Received,
}
