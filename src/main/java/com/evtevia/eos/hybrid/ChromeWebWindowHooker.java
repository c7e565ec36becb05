/*
 * Callback contract that lets another object take over opening and closing WebView popup windows.
 */
package com.evtevia.eos.hybrid;

import android.os.Message;
import android.webkit.WebView;

public interface ChromeWebWindowHooker {
    boolean onCreateWindow(final WebView view, boolean dialog, boolean userGesture, final Message resultMsg);
    void onCloseWindow(final WebView view);
}
