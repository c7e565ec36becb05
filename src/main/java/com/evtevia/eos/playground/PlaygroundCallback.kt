/*
 * Sink for labelled debug log lines and for clearing them.
 */
package com.evtevia.eos.playground

interface PlaygroundCallback{
    fun clearLog()
    fun log(label: String, text: String)
}
