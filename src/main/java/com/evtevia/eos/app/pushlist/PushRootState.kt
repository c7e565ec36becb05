/*
 * Lists the screen states ActPushList renders; GroupList opens the group list.
 */
package com.evtevia.eos.app.pushlist

sealed class PushRootState {
    object Init : PushRootState()
    object GroupList : PushRootState()
    object PushList : PushRootState()
}
