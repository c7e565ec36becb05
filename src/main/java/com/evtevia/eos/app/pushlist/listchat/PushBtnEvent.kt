package com.evtevia.eos.app.pushlist.listchat

import com.evtevia.eos.db.entity.PushBtnEntity

/**
 * Pairs an action with the button entity it applies to.
 */
data class PushBtnEvent(
    val action: PushListChatAction,
    val pushBtnEntity: PushBtnEntity
)
