/*
 * Lists the actions a PushRootEvent can carry to ActPushList.
 */
package com.evtevia.eos.app.pushlist

sealed class PushRootAction {

    object ClickNext : PushRootAction()
    object PushList: PushRootAction()

}
