/*
 * Events the login view model sends to its screen; LoginSuccess carries where to return.
 */
package com.evtevia.eos.app.login

import android.os.Bundle

sealed class LoginEvent {
    class TryLogin : LoginEvent()
    class LoginSuccess(val returnTag: String?, val returnBundle: Bundle?) : LoginEvent()
    class FailAuth(code: Int) : LoginEvent()
}
