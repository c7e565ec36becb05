/*
 * Eight member account states, from New through Active to Dormant and Canceled.
 */
package com.evtevia.eos.define;

public enum MemberState {
    New,
    Verifying,
    Adjusting,
    Active,
    Inactive,
    Blocked,
    Dormant,
    Canceled;
}
