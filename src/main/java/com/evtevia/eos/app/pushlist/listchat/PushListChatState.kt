package com.evtevia.eos.app.pushlist.listchat

/**
 * Init is the only state, so observers need one branch.
 */
sealed class PushListChatState{
    object Init : PushListChatState()
}
