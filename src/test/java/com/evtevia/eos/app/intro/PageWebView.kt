package com.evtevia.eos.app.intro

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's WebView shadow that also remembers the last WebView asked to load something and
 * every URL it was given, so a test can play the page: read the script the app runs in it and call
 * the JavaScript bridge the app registered (`getJavascriptInterface`). `@Config(shadows = [PageWebView::class])`.
 */
@Implements(WebView::class)
class PageWebView : ShadowWebView() {
    @RealObject lateinit var view: WebView
    val loaded = ArrayList<String>()

    @Implementation
    public override fun loadUrl(url: String) {
        super.loadUrl(url)
        loaded += url
        last = this
    }

    companion object {
        @JvmStatic var last: PageWebView? = null
    }
}
