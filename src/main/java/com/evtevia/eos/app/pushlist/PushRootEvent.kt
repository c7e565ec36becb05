/*
 * Pairs an action with a string payload for ActPushList's event handler.
 */
package com.evtevia.eos.app.pushlist

data class PushRootEvent(val pushRootAction: PushRootAction, val echo: String)
