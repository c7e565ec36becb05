/*
 * Two events that change a contract's membership: adding or removing a member.
 */
package com.evtevia.eos.define;

public enum ContractEvent {
    AddMember,
    RemoveMember;
}
