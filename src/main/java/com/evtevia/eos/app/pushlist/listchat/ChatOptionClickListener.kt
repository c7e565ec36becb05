/*
 * Callback for an option index chosen on a push chat item.
 */
package com.evtevia.eos.app.pushlist.listchat

interface ChatOptionClickListener {
    fun onChatOptionClick(optionIndex: Int, itemPushChatViewModel: ItemPushChatViewModel)
}
