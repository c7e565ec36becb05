/*
 * Sends analytics events to Firebase Analytics through an instance fetched from the context at
 * construction; each method builds a fresh Bundle of parameters and logs exactly one event.
 */
package com.evtevia.eos.dimension.analysis

import android.content.Context
import android.os.Bundle
import com.evtevia.eos.BuildConfig
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsEventTracker : AnalyticsEventTracker {

    var fbAnalysisInstance: FirebaseAnalytics

    constructor(context: Context) : super(context = context) {
        fbAnalysisInstance = FirebaseAnalytics.getInstance(/* context = */ context)
    }

    override fun loginUser(method: String) {
        val bundle = Bundle()
        // The method is prefixed with the platform, so "email" is logged as "Android email".
        bundle.putString(FirebaseAnalytics.Param.METHOD, "Android $method")
        fbAnalysisInstance.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    override fun webScreenView(url: String) {
        val bundle = Bundle()
        // Build type goes with every page view, so views can be grouped by build in reports.
        bundle.putString("build_type", BuildConfig.BUILD_TYPE)
        bundle.putString("web_url", url)
        fbAnalysisInstance.logEvent("WEB_SCREEN_VIEW", bundle)
    }

}
