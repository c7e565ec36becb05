/*
 * Runs the info screen. It binds an InfoViewModel into the layout and then watches two LiveData
 * streams from it: one carries one-shot actions (log out, long press on the corporate name), and
 * the other is a text tap counter. When the counter equals modeCnt, it is reset to "0" and a
 * dialog opens listing the ServerManager entries. Picking an entry stores it as the current
 * corporate and kills the process three seconds later. The view model gets the base context and
 * this activity as its navigator before it is handed to the binding.
 */
package com.evtevia.eos.app.info

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.evtevia.eos.BuildConfig
import com.evtevia.eos.R
import com.evtevia.eos.base.BindingActivity
import com.evtevia.eos.databinding.ActInfoBinding
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.playground.ActPlayGround
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.MapperUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ActInfo : BindingActivity<ActInfoBinding>(), InfoNavigator {
    val userRepository: UserRepository by inject()
    /**
     * Tap threshold for the server dialog. The initial 10 is replaced in onCreate before any
     * counter value is observed: release builds use 20, every other build type uses 3.
     */
    var modeCnt = 10
    companion object {
        /**
         * Result code returned to the launching activity on logout.
         */
        const val ACT_RESULT_LOGOUT = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val infoViewModel: InfoViewModel = getViewModel()

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_black)
        title = getString(R.string.rnb_info)

        // Set before the view model is bound, so binding expressions such as appCorpName() read
        // ServerManager through this activity's base context.
        infoViewModel.setContext(baseContext)
        infoViewModel.navigator = this
        binding.infoViewModel = infoViewModel
        // Lets the binding observe the view model's LiveData for this activity's lifecycle.
        binding.lifecycleOwner = this
        modeCnt = if (BuildConfig.BUILD_TYPE == "release") {
            20
        } else {
            3
        }
        infoViewModel.fetchLastLoginuserOfCorporate()
        infoViewModel.infoAction().observe(this, Observer {
            infoAction(it)
        })


        // Opens the server change dialog once the tap count reaches modeCnt
        infoViewModel.serverChangeCount.observe(this, Observer {
            // This is an equality check, so a count that jumps past modeCnt without landing on it
            // does not open the dialog. With modeCnt 3, the values "1", "2", "3" open the dialog,
            // and the reset to "0" starts a new round.
            if (it.toInt() == modeCnt) {
                Toast.makeText(this, " oh..", Toast.LENGTH_SHORT).show()
                infoViewModel.serverChangeCount.value = "0"
                onServerChangeDialog()
            }
        })
    }

    /**
     * Handles events from the view model's infoAction stream, one branch per InfoAction subclass.
     */
    fun infoAction(infoAction: InfoViewModel.InfoAction) {
        when (infoAction) {
            is InfoViewModel.InfoAction.OnLogOut -> {
                // Hands the result code to the caller and closes this screen.
                setResult(ACT_RESULT_LOGOUT, Intent())
                finish()
            }
            is InfoViewModel.InfoAction.OnLongClickCorpName -> {
                t(MapperUtil.prettyGson.toJson(infoAction.corporateDTO))
            }
        }
    }

    /**
     * InfoNavigator callback that opens ActPlayGround on top of this screen.
     */
    override fun onGoPlaygroundAct() {
        startActivity(Intent(this, ActPlayGround::class.java))
    }

    private fun onServerChangeDialog() {

        val alt_bld = AlertDialog.Builder(this)

        // The title shows the alias of the corporate currently stored in ServerManager.
        alt_bld.setTitle("서버 변경 (현재 : ${ServerManager.getCurrentCorporate(baseContext).corporateAlias})")
        // One label per server, alias then URL. Index i matches ServerManager.list, so the
        // tapped position maps back to the same entry.
        val cItems =
            arrayOfNulls<String>(ServerManager.list.size).apply {
                ServerManager.list.indices.forEach { i ->
                    this[i] = "${ServerManager.list[i].corporateAlias}\n (${ServerManager.list[i].webUrl}) \n"
                }
            }
        alt_bld.setItems(
            cItems
        ) { _, position ->
            val changeServerDTO = ServerManager.list[position]
            // The choice is stored first, and the toast warns that the app will close. The process
            // is then killed three seconds later.
            ServerManager.setCurrentCorporate(this, changeServerDTO)

            Toast.makeText(this, "${changeServerDTO.corporateAlias} - 서버 변경 후 앱이 종료됩니다.", Toast.LENGTH_SHORT).show()
            // The app is terminated so the new server takes effect on restart
            Handler().postDelayed({
                Process.killProcess(Process.myPid())
            }, 3000)
        }

        // A null listener means Cancel only dismisses the dialog.
        alt_bld.setNegativeButton(getString(R.string.cancel), null)

        val alert = alt_bld.create()
        // Taps outside the dialog do not close it.
        alert.setCanceledOnTouchOutside(false)
        alert.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes the screen without setting a result.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Layout resource for this screen's ActInfoBinding.
     */
    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.act_info
    }
}
