/*
 * Hosts the settings screen. It sets up a toolbar with a back arrow, hands SettingViewModel to the
 * data-bound layout and observes the model's state and event LiveData. Then it calls init() to
 * start loading. A ClickCorporate event opens ActCorporateList, and the home button closes the
 * screen.
 */
package com.evtevia.eos.app.setting

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.Observer

import com.evtevia.eos.R
import com.evtevia.eos.app.corplist.ActCorporateList
import com.evtevia.eos.base.BindingActivity
import com.evtevia.eos.databinding.ActSettingBinding

import org.koin.androidx.viewmodel.ext.android.stateViewModel

class ActSetting: BindingActivity<ActSettingBinding>() {
    /**
     * The Koin stateViewModel delegate supplies the SavedStateHandle that SettingViewModel takes
     * in its constructor.
     */
    private val settingViewModel by stateViewModel<SettingViewModel>()
    override fun getLayoutResId(): Int = R.layout.act_setting
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toolbar initialize
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_black)
        supportActionBar?.title = getString(R.string.rnb_setting)

        // activity setting
        binding.settingViewModel = settingViewModel
        // This lets LiveData used inside the layout, such as autoLogin, update the views while the
        // activity is active.
        binding.lifecycleOwner = this
        settingViewModel.state.observe(this, Observer(this::state))
        settingViewModel.event.observe(this, Observer(this::event))
        // Observers are already registered at this point, so the Init state and the repository
        // data set by init() reach this screen.
        settingViewModel.init()
    }

    fun state(settingState: SettingState) {
        when (settingState) {
            // Init needs no UI work, so it is ignored.
            SettingState.Init -> Unit
        }
    }

    fun event(event: SettingEvent) {
        when (event) {
            is SettingEvent.ClickCorporate -> {
                startActivity(Intent(this, ActCorporateList::class.java))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar back arrow just finishes this activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
