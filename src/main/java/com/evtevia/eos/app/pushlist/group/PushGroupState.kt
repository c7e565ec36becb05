/*
 * States of the group list; each load sets ListEmpty or ListRefresh, then InitDone.
 */
package com.evtevia.eos.app.pushlist.group

sealed class PushGroupState {
    object Init : PushGroupState()
    object ListEmpty : PushGroupState()
    object ListRefresh : PushGroupState()
    object InitDone : PushGroupState()
}
