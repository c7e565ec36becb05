/*
 * Drives an automated login in an off-screen web view: login stores the credentials and listener
 * and loads the page, and the login-page hook fills the form and clicks the submit button. The
 * object is registered both as the hooker of a CustomWebViewClient and as the listener of an
 * EOSJavaScriptInterface exposed to page scripts as Android, so init must run before login. STATE
 * is shared between onLoginSuccess and the delayed check scheduled by setTimeout, which reports a
 * failure only while STATE is not SUCCESS.
 */
package com.evtevia.eos.hybrid

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView

import com.evtevia.eos.hybrid.jto.LoginJTO
import com.evtevia.eos.hybrid.jto.LogoutJTO
import com.evtevia.eos.util.ext.mainThread
import com.evtevia.eos.util.ext.mainThreadPostdelayed

class WebViewLogin(var context: Context) : WebClientHooker,
    EOSJavaScriptInterface.EOSwebInterfaceListener {

    val START = "START"
    val SUCCESS = "SUCCESS"
    val TIMEOUT = "TIMEOUT"

    var id: String? = null
    var pw: String? = null
    var loginSuccessListener: LoginSuccessListener? = null
    var STATE = START

    var webView: WebViewStandAlone = WebViewStandAlone(context)

    fun init() {
        webView.init()
        webView.addJavascriptInterface(EOSJavaScriptInterface(this), "Android")
        val client = CustomWebViewClient(context)
        client.setHooker(this)
        webView.webViewClient = client
    }

    // Reports a timeout failure unless the login has succeeded within ms
    fun setTimeout(ms: Long = (10 * 1000).toLong()) {
        // The window starts when setTimeout is called, not when login is; with the default, the
        // check runs 10,000 ms after this call.
        mainThreadPostdelayed({
            if (STATE != SUCCESS) {
                STATE = TIMEOUT
                loginSuccessListener?.loginFail(TIMEOUT)
                webView.destroy()
            }
        }, ms)
    }

    fun login(
        loginUrl: String,
        id: String,
        pw: String,
        loginSuccessListener: LoginSuccessListener
    ) {
        this.id = id
        this.pw = pw
        this.loginSuccessListener = loginSuccessListener
        webView.loadUrl(loginUrl)
    }

    override fun onLoginPageFinished(view: WebView?, url: String?) {
        // Fill in the login form and submit it
        mainThread {
            // The field ids and the button selector must match the loaded page; id and pw are the
            // values stored by the last login call.
            webView.setValueById("username", id)
            webView.setValueById("password", pw)
            webView.clickByClass(".k-button.k-primary")
        }
    }

    override fun onLoginSuccess(loginJTO: LoginJTO) {
        loginSuccessListener?.isloginSuccess(loginJTO)
        // Clearing the listener after this one report means any later call reaches no listener.
        loginSuccessListener = null
        // Setting SUCCESS turns a pending setTimeout check into a no-op.
        STATE = SUCCESS
        // The destroy is posted to the main thread because an Android WebView must be used on the
        // UI thread.
        mainThread {
            webView.destroy()
        }
    }

    override fun onLogoutSuccess(logoutJTO: LogoutJTO) {
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?) {
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }

    /**
     * loginFail receives a state string, which this class only sends as TIMEOUT.
     */
    interface LoginSuccessListener {
        fun isloginSuccess(jsLoginMto: LoginJTO)
        fun loginFail(state: String)
    }
}
