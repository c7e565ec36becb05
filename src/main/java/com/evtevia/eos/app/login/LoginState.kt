package com.evtevia.eos.app.login

/**
 * Login screen states; InitView is set whenever the view model's init runs.
 */
sealed class LoginState {
    class InitView : LoginState()
}
