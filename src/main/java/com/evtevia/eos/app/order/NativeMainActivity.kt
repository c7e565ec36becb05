/*
 * Hosts the order screens in one activity. It binds a view model, reacts to its state stream to
 * set up back handling and the drawer, and reacts to its event stream to pick the first screen,
 * log out, lock, unlock or toggle the drawer, or open the notification list. Screen changes go
 * through an injected navigator that is given this activity in onCreate. Drawer rows call back
 * into this activity through the row click listener it registers.
 */
package com.evtevia.eos.app.order

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.evtevia.eos.R
import com.evtevia.eos.app.info.ActInfo
import com.evtevia.eos.app.main.drawer.GNBDrawer
import com.evtevia.eos.app.pushlist.ActPushList
import com.evtevia.eos.app.setting.ActSetting
import com.evtevia.eos.base.BindingActivity
import com.evtevia.eos.databinding.ActOrderBinding
import com.evtevia.eos.db.FluxDatabase
import com.evtevia.eos.define.UserState
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.ext.postDelay
import com.evtevia.eos.util.ext.viewRouteDelay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class NativeMainActivity : BindingActivity<ActOrderBinding>(), GNBDrawer.RowClickListener {

    private val navigator by inject<NativeNavigator>()
    private val nativeMainViewModel by stateViewModel<NativeMainViewModel>()
    /**
     * Null until the InitStart state is handled, which builds it for this activity instance.
     */
    private var rightDrawer: GNBDrawer? = null
    val userRepository by inject<UserRepository>()
    private val fluxDatabase by inject<FluxDatabase>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.nativeMainViewModel = nativeMainViewModel
        binding.lifecycleOwner = this
        // Set before the observers are attached, so the navigator already holds this activity when
        // an InitNavigate or Logout event calls it.
        navigator.activity = this
        // Observers are attached before init() so the state it posts is handled here. A recreated
        // activity keeps the view model and its restored fragments: the kept state builds the
        // drawer again, and init() is not run a second time.
        nativeMainViewModel.state.observe(this, Observer(::state))
        nativeMainViewModel.event.observe(this, Observer(::event))
        if (nativeMainViewModel.state.value == null) nativeMainViewModel.init()
    }

    /**
     * The when has no else branch, so each state type needs its own case. InitStart registers the
     * back callback and builds the drawer, and InitComplete needs no work.
     */
    fun state(nativeMainState: NativeMainState) = when (nativeMainState) {
        is NativeMainState.InitStart -> {
            addBackPressedDispatcher()
            // The non-null assertion means the layout must contain rightDrawerContainer, or this
            // state throws.
            rightDrawer = GNBDrawer(
                findViewById(R.id.rightDrawerContainer)!!, fluxDatabase.getPushDAO(), fluxDatabase.getUserDAO(), userRepository
            )
            rightDrawer?.addRowClickListener(this)
        }
        is NativeMainState.InitComplete -> {
        }
    }

    fun event(event: NativeMainEvent) {
        when (event) {
            is NativeMainEvent.InitNavigate -> {
                with(event.userStateVM) {
                    // Example: TOKEN_EXPIRED with autoLogin true goes to the list, while autoLogin
                    // false or no user entity goes to login. NOT_FOUND always goes to login, and
                    // any other user state does nothing.
                    when (this.userState) {
                        UserState.NOT_FOUND -> {
                            navigator.login()
                        }
                        UserState.TOKEN_AVAILABLE -> {
                            navigator.list()
                        }
                        UserState.TOKEN_EXPIRED -> {
                            if (this.userEntity?.autoLogin == true) {
                                navigator.list()
                            } else {
                                navigator.login()

                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            is NativeMainEvent.Logout -> {
                // The stack is cleared at once, while login and the drawer close wait 500 ms
                // through postDelay.
                navigator.clearPopAll()
                postDelay(500) {
                    navigator.login()
                    findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawer(Gravity.START)
                }
            }
            is NativeMainEvent.ToggleDrawer -> {
                findViewById<DrawerLayout>(R.id.mDrawerLayout).run {
                    if (isDrawerOpen(Gravity.START)) closeDrawer(Gravity.START) else openDrawer(Gravity.START)
                }
            }
            is NativeMainEvent.LockDrawer -> {
                findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawer(Gravity.START)
                findViewById<DrawerLayout>(R.id.mDrawerLayout).setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    Gravity.START
                )
            }
            is NativeMainEvent.UnLockDrawer -> {
                findViewById<DrawerLayout>(R.id.mDrawerLayout).setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_UNLOCKED,
                    Gravity.START
                )
            }
            is NativeMainEvent.GnbNotificationAccessible -> {
                // The login flag comes with the event. The activity only opens the push list or
                // shows the need-auth message.
                if (event.isLoggedIn) {
                    startActivity(Intent(this, ActPushList::class.java))
                } else {
                    Toast.makeText(applicationContext, getString(R.string.main_need_auth), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Set by a back press on the last screen and cleared 2 seconds later. A press while it is true
     * finishes the activity.
     */
    private var isExitApp = false

    // Back pops the fragment stack; on the last screen, a second press within 2 seconds exits.
    private fun addBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // More than one entry is needed to pop, so back never pops the first fragment on
                // the stack.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    if (isExitApp) {
                        finish()
                    }
                    isExitApp = true
                    Toast.makeText(this@NativeMainActivity, getString(R.string.main_back_pressed_is_exit), Toast.LENGTH_SHORT).show()

                    Handler().postDelayed({
                        isExitApp = false
                    }, 2000)
                }
            }
        })
    }

    override fun onNaviClick(row: View) {
        // Row handling runs inside viewRouteDelay, and the info screen opens with request code 1.
        // The notifications row opens nothing here, because the push list is opened only by the
        // GnbNotificationAccessible event.
        viewRouteDelay {
            when (row.id) {
                R.id.info_group -> {
                    startActivityForResult(Intent(this, ActInfo::class.java), 1)
                }
                R.id.notiGroup -> {
                    nativeMainViewModel.clickGNBNotification()
                }
                R.id.settingGroup -> {
                    startActivity(Intent(this, ActSetting::class.java))
                }
            }
        }
    }

    override fun onNaviLongClick(row: View): Boolean {
        // A long press on any row, whatever its id, asks the view model to log out. False is
        // always returned to the drawer.
        nativeMainViewModel.logout()
        return false
    }

    override fun getLayoutResId() = R.layout.act_order
}
