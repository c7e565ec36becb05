/*
 * Callbacks that CustomWebViewClient forwards on navigation, page start and finish, plus a
 * separate notice when a login page finishes.
 */
package com.evtevia.eos.hybrid;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebClientHooker {
    void shouldOverrideUrlLoading(WebView view, String url);
    void onPageStarted(WebView view, String url, Bitmap favicon);
    void onPageFinished(WebView view, String url);
    void onLoginPageFinished(WebView view, String url);
}
