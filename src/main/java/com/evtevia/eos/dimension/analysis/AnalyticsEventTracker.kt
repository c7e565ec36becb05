/*
 * Abstract contract for analytics reporting, through which callers log a login method and a web
 * page view.
 */
package com.evtevia.eos.dimension.analysis

import android.content.Context

abstract class AnalyticsEventTracker {

    constructor(context: Context) {

    }

    abstract fun loginUser(method: String)

    abstract fun webScreenView(url:String)

}
