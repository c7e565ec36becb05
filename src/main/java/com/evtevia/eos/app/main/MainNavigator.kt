/*
 * Holds a settable activity reference for screen navigation: it builds the playground intent and
 * finds the fragment in the main container.
 */
package com.evtevia.eos.app.main

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.evtevia.eos.global.R
import com.evtevia.eos.playground.architecture.ActPlayGroundArch

class MainNavigator {
    var activity: FragmentActivity? = null

    private fun startPlaygroundArch(
        orderId: String
    ) {
        // The !! throws NullPointerException if activity was not set before this call.
        val applicationContext = activity!!.applicationContext
        val intent = Intent(applicationContext, ActPlayGroundArch::class.java)
        intent.putExtra(ActPlayGroundArch.EXTRA_ORDER_ID, orderId)
    }

    @Throws(IllegalStateException::class)
    fun getCurrentFragment(activity: FragmentActivity): Fragment? {
        // Returns null when no fragment occupies fragmentContainer.
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    }
}
