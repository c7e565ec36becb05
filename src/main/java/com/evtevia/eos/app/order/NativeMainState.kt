/*
 * Two marker states for the main screen's initialization: started and completed.
 */
package com.evtevia.eos.app.order

sealed class NativeMainState {
    class InitStart : NativeMainState()
    class InitComplete : NativeMainState()
}
