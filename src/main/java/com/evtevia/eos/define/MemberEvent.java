/*
 * Events on a member account, covering registration and review, password changes and resets,
 * channels, sub-accounts, authority, files, addresses and login, and suspension, dormancy and
 * cancellation.
 */
package com.evtevia.eos.define;

public enum MemberEvent {
    Register,
    Activate,
    Verify,
    Modify,
    Escalate,
    Adjust,
    Approve,
    ChangePassword,
    RequestPasswordReset,
    ResetPassword,
    AddChannel,
    RemoveChannel,
    AddSubAccount,
    RemoveSubAccount,
    GrantAuthority,
    RevokeAuthority,
    AddComment,
    AddNote,
    AddDevice,
    AddFile,
    RemoveFile,
    AddAddress,
    RemoveAddress,
    Suspend,
    Login,
    Block,
    Unblock,
    Dormant,
    Cancel;
}
