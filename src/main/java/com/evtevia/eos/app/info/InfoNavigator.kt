/*
 * Lets the info screen's view model ask its host to open the playground.
 */
package com.evtevia.eos.app.info

interface InfoNavigator {
    fun onGoPlaygroundAct()
}
