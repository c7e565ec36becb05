/*
 * Five customer states, declared New, Verifying, Adjusting, Active, then Blocked.
 */
package com.evtevia.eos.define;

public enum CustomerState {
    New,
    Verifying,
    Adjusting,
    Active,
    Blocked,
}
