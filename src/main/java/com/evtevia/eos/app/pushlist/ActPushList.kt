/*
 * Hosts the push list screen. It binds ActPushRootModel to the layout, hands itself to the
 * injected PushNavigator, and turns each emitted PushRootState into navigation, so the model's
 * GroupList state places the group list fragment. Back presses go first to fragments implementing
 * OnBackPressed.
 */
package com.evtevia.eos.app.pushlist

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.observe
import com.evtevia.eos.R
import com.evtevia.eos.base.BindingActivity
import com.evtevia.eos.base.OnBackPressed
import com.evtevia.eos.databinding.ActPushListSaaBinding
import com.evtevia.eos.util.DLog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class ActPushList : BindingActivity<ActPushListSaaBinding>() {

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.act_push_list_saa

    private val pushRootModel: ActPushRootModel by stateViewModel()

    private val navigator: PushNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DLog.i("LifeCycle ::> ActPushList")

        binding.pushRootModel = pushRootModel
        binding.lifecycleOwner = this

        // PushNavigator dereferences this field with !!, so it must be set before init() below
        // triggers any navigation.
        navigator.activity = this

        pushRootModel.state.observe(this) {
            render(it)
        }

        pushRootModel.event.observe(this) {
            singleEvent(it)
        }


        // Runs after both observers are registered, so the GroupList state reaches render once the
        // activity becomes active.
        pushRootModel.init()

    }


    private fun render(pushRootState: PushRootState) {
        when(pushRootState) {
            PushRootState.Init -> {}
            PushRootState.GroupList -> {
                navigator.groupList()
            }
            PushRootState.PushList -> {

            }
        }
    }

    private fun singleEvent(eventData: PushRootEvent) {
        when(eventData.pushRootAction) {
            PushRootAction.ClickNext -> {
                val echo = eventData.echo
            }
            PushRootAction.PushList -> {
            }
        }
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        // When the dispatch result equals OnBackPressed.HANDLE_ACTIVITY, the activity handles the
        // press: it pops one back stack entry if any exist, otherwise it runs the default
        // behaviour.
        if (recursivelyDispatchOnBackPressed(fm) == OnBackPressed.HANDLE_ACTIVITY) {
            if (fm.backStackEntryCount != 0) {
                fm.popBackStack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Returns true as soon as any fragment consumes the press. A manager with no back stack
     * entries is skipped whole, so a child manager is only asked when it holds entries.
     */
    private fun recursivelyDispatchOnBackPressed(fm: FragmentManager): Boolean {
        if (fm.backStackEntryCount == 0) {
            return false
        }

        // Reversed so the most recently added fragment is asked first; for each one, its child
        // manager is tried before the fragment itself.
        val reversedFragment = fm.fragments.filterIsInstance(OnBackPressed::class.java).reversed()
        reversedFragment.forEach { fragment ->
            val childFragmentManager = (fragment as Fragment).childFragmentManager
            if (recursivelyDispatchOnBackPressed(childFragmentManager)) {
                return true
            }
            if (fragment.onBackPressed()) {
                return true
            }
        }
        return false
    }
}
