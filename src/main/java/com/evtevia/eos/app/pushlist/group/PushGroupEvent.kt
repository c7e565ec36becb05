/*
 * Pairs a row action with the item it was done on.
 */
package com.evtevia.eos.app.pushlist.group

data class PushGroupEvent(
    val action: PushGroupAction,
    val itemPushGroupViewModel: ItemPushGroupViewModel
)
