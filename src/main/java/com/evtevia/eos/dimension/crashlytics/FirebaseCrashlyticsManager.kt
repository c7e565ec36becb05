/*
 * Reports crashes through Firebase Crashlytics: the constructor fetches the shared instance, and
 * each overridden method forwards to it.
 */
package com.evtevia.eos.dimension.crashlytics

import android.content.Context
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evtevia.eos.util.InfoRepository

class FirebaseCrashlyticsManager : CrashlyticsManager {

    var crashlytics: FirebaseCrashlytics

    var isInit = true

    constructor(context: Context, infoRepository: InfoRepository) : super(
        context = context,
        infoRepository = infoRepository
    ) {
        crashlytics = FirebaseCrashlytics.getInstance() // 필요할때도 사용할 수 있기때문에 여기서도 한번 init

    }

    // MARK :: CrashlyticsManager Override
    override fun logException(exception: Exception) {
        crashlytics.recordException(exception)
    }

    /**
     * This overload lets throwables that are not Exceptions, such as Errors, be recorded as well.
     */
    override fun logException(exception: Throwable) {
        crashlytics.recordException(exception)
    }

    override fun updateUserIdentifier(id: String, name: String) {
        // Both values are joined, so id "42" with name "abc" gives the user id "42(abc)".
        val identifier = "${id}(${name})"
        crashlytics.setUserId(identifier)
        // LOGGED_IN is true only for a non-empty id; an empty id still sets the user id "(name)".
        crashlytics.setCustomKey(LOGGED_IN, !TextUtils.isEmpty(id))
    }

    override fun trackWebView(
        context: Context,
        webView: WebView,
        webViewChromeClient: WebChromeClient?
    ) {

    }
}
