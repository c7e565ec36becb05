/*
 * Three contract states, declared in the order New, Active, Inactive.
 */
package com.evtevia.eos.define;

public enum ContractState {
    New,
    Active,
    Inactive;
}
