package com.evtevia.eos.app.pushlist.listchat

/**
 * Carries which action happened and the row it targets.
 */
data class PushListChatEvent(
    val action: PushListChatAction,
    val itemPushViewModel: ItemPushChatViewModel
)
