/*
 * Events that can happen to a customer, from registration and review through authority,
 * sub-customer, member, file and address changes to blocking and unblocking.
 */
package com.evtevia.eos.define;

public enum CustomerEvent {
    Register,
    Activate,
    Verify,
    Modify,
    Escalate,
    Adjust,
    Approve,
    AddComment,
    AddNote,
    GrantAuthority,
    RevokeAuthority,
    AddSubCustomer,
    RemoveSubCustomer,
    AddMember,
    RemoveMember,
    AddFile,
    RemoveFile,
    AddAddress,
    RemoveAddress,
    Block,
    Unblock,
    // Customer Event 끝
}
