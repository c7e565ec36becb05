package com.evtevia.eos.app.pushlist.standard

/**
 * Argument key; code that stores or reads this value must use this same string.
 */
private const val ARG_PARAM_ECHO = "param1"
