/*
 * Tells which row action a PushGroupEvent carries: click or delete.
 */
package com.evtevia.eos.app.pushlist.group

sealed class PushGroupAction {
    object ClickGroup : PushGroupAction()
    object DeleteGroup : PushGroupAction()
}
