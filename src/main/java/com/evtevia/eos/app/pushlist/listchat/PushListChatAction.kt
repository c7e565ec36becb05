package com.evtevia.eos.app.pushlist.listchat

/**
 * Sealed, so a when over actions can be exhaustive without else.
 */
sealed class PushListChatAction {
    object ItemClick : PushListChatAction()
    object ItemLongClick : PushListChatAction()
    object BtnClick : PushListChatAction()
    object ItemDelete : PushListChatAction()
}
