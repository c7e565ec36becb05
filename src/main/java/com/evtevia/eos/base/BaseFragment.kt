/*
 * Base fragment that adds a debug toast helper and a default back-press answer; onCreate and
 * onCreateView only pass through to Fragment.
 */
package com.evtevia.eos.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.evtevia.eos.BuildConfig
import com.evtevia.eos.util.DLog

open class BaseFragment : Fragment(), OnBackPressed {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)

    }

    /**
     * Logs msg and shows it as a long toast, but first throws IllegalStateException when
     * BUILD_TYPE is "release", so no call may be reached in release builds.
     */
    fun td(msg: String) {
        if (BuildConfig.BUILD_TYPE == "release") {
            throw IllegalStateException("check Test Toast ")
        }
        DLog.i(msg)
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()

    }

    override fun onBackPressed(): Boolean {
        return true
    }



}
