/*
 * Two-value state for an address, either Active or Inactive.
 */
package com.evtevia.eos.define;

public enum AddressState {
    Active,
    Inactive,
}
