/*
 * Back-press contract; HANDLE_FRAGMENT is true and HANDLE_ACTIVITY false, and BaseFragment returns
 * true by default.
 */
package com.evtevia.eos.base

/**
 * 20.09.15 이후 androidx onBackPressedDispatcher로 대체 사용할것.
 */
@Deprecated("20.09.15 이후 androidx onBackPressedDispatcher로 대체 사용할것.")
interface OnBackPressed {

    companion object {
        val HANDLE_ACTIVITY = false
        var HANDLE_FRAGMENT = true
            private set
    }



    fun onBackPressed(): Boolean

}
