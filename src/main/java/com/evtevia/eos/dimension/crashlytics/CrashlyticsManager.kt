/*
 * Abstract base for crash reporting that keeps the context and InfoRepository passed to its
 * constructor for subclasses, and declares exception logging, user identification and web view
 * tracking.
 */
package com.evtevia.eos.dimension.crashlytics

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evtevia.eos.util.InfoRepository

abstract class CrashlyticsManager {

    /**
     * Shared key names for subclasses, for example LOGGED_IN, which is set as a custom crash key.
     */
    companion object {
        val FIREBASE = "FIREBASE"
        val OS_NAME = "OS_NAME"
        val OS_VERSION = "OS_VERSION"
        val APP_VERSION = "APP_VERSION"
        val DEVICE_MODEL = "DEVICE_MODEL"
        val LOGGED_IN = "LOGGED_IN"
        val SERVER_TYPE = "SERVER_TYPE"
    }

    var context: Context
    var infoRepository: InfoRepository

    constructor(context: Context, infoRepository: InfoRepository) {
        this.context = context
        this.infoRepository = infoRepository
    }

    abstract fun logException(exception: Exception)
    abstract fun logException(exception: Throwable)
    abstract fun updateUserIdentifier(id: String, name: String)
    abstract fun trackWebView(context: Context, webView: WebView, webViewChromeClient: WebChromeClient?)
}
