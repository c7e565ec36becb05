/*
 * Login screen fragment that binds its ViewModel to the layout, forwards state and event LiveData
 * to state() and event(), and passes the return target from its arguments into the ViewModel. On
 * LoginSuccess it uses the navigator's back stack count to pop itself and reopen either the order
 * list or the order detail named by the event's return tag.
 */
package com.evtevia.eos.app.login

import android.os.Bundle
import androidx.lifecycle.Observer
import com.evtevia.eos.R
import com.evtevia.eos.app.order.NativeNavigator
import com.evtevia.eos.app.order.detail.FmtOrderDetail
import com.evtevia.eos.base.BindingFragment
import com.evtevia.eos.databinding.FmtLoginBinding
import com.evtevia.eos.define.OrderState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class FmtLogin : BindingFragment<FmtLoginBinding>() {

    private val loginViewModel: FmtLoginViewModel by stateViewModel()
    private val navigator: NativeNavigator by inject()

    override fun getLayoutResId() = R.layout.fmt_login

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.loginViewModel = loginViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Both observers assert non-null with !!, so a null emitted value throws.
        loginViewModel.state.observe(viewLifecycleOwner, Observer { state(it!!) })
        loginViewModel.event.observe(viewLifecycleOwner, Observer { event(it!!) })

        arguments?.run {
            val returnTag = getString(KEY_RETURN_TAG)
            val returnBundle = getBundle(KEY_RETURN_BUNDLE)
            loginViewModel.init(returnTag, returnBundle)
        }
    }

    fun state(loginState: LoginState) {
        when (loginState) {
            is LoginState.InitView -> {}
        }
    }

    fun event(loginEvent: LoginEvent) {
        when (loginEvent) {
            is LoginEvent.LoginSuccess -> {

                // Count 1 means login is the only entry, so it pops to index 0 and shows the list.
                // Count 0 falls to the else branch but fails the check below, so nothing is
                // navigated.
                when (navigator.getBackStackCount()) {
                    1 -> {
                        navigator.backPop(0)
                        navigator.list()
                    }
                    else -> {
                        if (navigator.getBackStackCount() >= 2) {
                            navigator.backPop()

                            // A null tag, or a tag other than the two handled, leaves only the
                            // pop; with count 3 and tag "FmtOrderList", login is popped and then
                            // the list is opened.
                            loginEvent.returnTag?.let { tag ->
                                when (tag) {
                                    "FmtOrderList" -> {
                                        navigator.list()
                                    }
                                    "FmtOrderDetail" -> {
                                        // The bundle holds FmtOrderDetail's order id and state.
                                        val bundle = loginEvent.returnBundle!!
                                        // Throws if the bundle is absent, and the cast fails if
                                        // the state is missing or not an OrderState.
                                        navigator.detail(bundle.getLong(FmtOrderDetail.KEY_ORDER_ID), bundle.getSerializable(FmtOrderDetail.KEY_ORDER_STATE) as OrderState)
                                    }
                                }
                            }

                        }
                    }
                }

            }
            is LoginEvent.FailAuth -> {
            }
            else -> {}
        }
    }

    companion object {
        const val TAG = "FmtLogin"
        const val KEY_RETURN_TAG = "KEY_RETURN_TAG"
        const val KEY_RETURN_BUNDLE = "KEY_RETURN_BUNDLE"

        /** @param returnTag  login 이 완료된 후 이동되는 화면정보 <br/>
         *  @param bundle  returnTag 화면이 이동되는 경우 그 화면에 전달되는 argument */
        @JvmStatic
        fun newInstance(returnTag: String? = null, bundle: Bundle? = null)=
            FmtLogin().apply {
                // Null values are still put under both keys, so the arguments block in
                // onActivityCreated always runs and can pass nulls to init.
                arguments = Bundle().apply {
                    putString(KEY_RETURN_TAG, returnTag)
                    putBundle(KEY_RETURN_BUNDLE, bundle)
                }
            }
    }
}
