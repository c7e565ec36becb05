package com.evtevia.eos.app.pushlist.listchat

/**
 * Arguments are written and read only through this constant, so its string only has to be unique
 * within the bundle.
 */
const val KEY_COMPANY_ID = "KEY_CHANNEL_ID"
const val KEY_CHANNEL_NAME = "KEY_CHANNEL_NAME"
