/*
 * Runs the app's intro screen and hands the startup decisions to an injected presenter, which
 * calls back through the ActIntroView methods. onCreate wires the presenter first, and then the
 * presenter can show a spinner image, open the corporate list, raise a remote alert, or start
 * MainActivity. Picking an item in the corporate list goes back to the presenter through
 * startCorporate. The alert buttons either leave the app, open the store listing, or resume
 * startup through presenter.onStart.
 */
package com.evtevia.eos.app.intro

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.TaskStackBuilder
import com.evtevia.eos.R
import com.evtevia.eos.app.corplist.CorporateListAdapter
import com.evtevia.eos.app.corplist.FmtCorporateList
import com.evtevia.eos.app.link.DeepLinkIntentProvider
import com.evtevia.eos.app.main.MainActivity
import com.evtevia.eos.base.BaseActivity
import com.evtevia.eos.define.ExtraKey
import com.evtevia.eos.define.IntroState
import com.evtevia.eos.define.RemoteAlertType
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.dimension.crashlytics.CrashlyticsManager
import com.evtevia.eos.dimension.messsage.dto.PushDataDTO
import com.evtevia.eos.dimension.remote.CorporateDTO
import com.evtevia.eos.dimension.remote.RemoteAlertDTO
import com.evtevia.eos.util.DLog
import com.evtevia.eos.util.FragmentUtils
import com.evtevia.eos.util.LocaleManager
import com.evtevia.eos.util.MaterialUtil
import com.evtevia.eos.util.ext.mainThread
import org.koin.android.ext.android.inject

class ActIntro : BaseActivity(), ActIntroView, CorporateListAdapter.CorporateSelectListener {
    /**
     * Koin resolves the presenter lazily, so the first access in onCreate creates it.
     */
    private val actIntroPresenter : ActIntroPresenter by inject()
    private val crashlyticsManager: CrashlyticsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_intro)
        DLog.i("LifeCycle ::> ActIntro")
        // The presenter gets its context and its view before initIntro, so both are set when the
        // intro flow begins calling back.
        actIntroPresenter.context = baseContext
        actIntroPresenter.attachView(this@ActIntro)
        actIntroPresenter.initIntro()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }


    override fun notConnectNetworking() {
    }

    override fun showCorporateUrlList(corporateURLs: List<CorporateDTO>?) {
        // Hides the intro image before opening the list; the corporateURLs argument is not read,
        // and the fragment is created with the FROM_INTRO origin.
        progress(View.GONE)
        FragmentUtils.startFragment(this@ActIntro, FmtCorporateList.newInstance(FmtCorporateList.FROM_INTRO), FmtCorporateList.TAG)
    }

    override fun onCorporateItemSelect(view: View, corporateDTO: CorporateDTO, position: Int) {
        actIntroPresenter.startCorporate(view, corporateDTO)
    }

    /**
     * The dialog cannot be cancelled, so the buttons chosen by type are the only way out; a type
     * matching none of the four cases adds no button.
     */
    override fun onRemoteIntroAlert(remoteAlertDTO: RemoteAlertDTO, mixedCorporateList: List<CorporateDTO>) {
        AlertDialog.Builder(this).apply {
            setTitle(remoteAlertDTO.title)
            setMessage(remoteAlertDTO.content)
            setCancelable(false)
            when (remoteAlertDTO.type) {
                RemoteAlertType.EMERGENCY.value -> {
                    setNegativeButton(getString(R.string.finish)) { _: DialogInterface, _: Int ->
                        finishAffinity()
                    }

                }
                // NOTICE resumes startup, passing whether a corporate is already stored and the
                // same mixed list the alert came with.
                RemoteAlertType.NOTICE.value -> {
                    setPositiveButton(getString(R.string.intro_alert_go_main)) { _: DialogInterface, _: Int ->
                        actIntroPresenter.onStart(isSelectedCorporate = ServerManager.isSelectedCorporate(applicationContext), mixedCorporateList = mixedCorporateList)
                    }
                }
                // FORCE_UPDATE offers only the store or exit, so startup cannot continue past it.
                RemoteAlertType.FORCE_UPDATE.value -> {
                    setNeutralButton(getString(R.string.intro_alert_go_update_in_seconds)) { _: DialogInterface, _: Int ->
                        goToPlayStoreAndFinish(applicationContext)
                    }
                    setNegativeButton(getString(R.string.finish)) { _: DialogInterface, _: Int ->
                        finishAffinity()
                    }
                }
                // SOFT_UPDATE lets the user update now or go on with the same onStart call that
                // NOTICE uses.
                RemoteAlertType.SOFT_UPDATE.value -> {
                    setNeutralButton(getString(R.string.intro_alert_go_update_in_seconds)) { _: DialogInterface, _: Int ->
                        goToPlayStoreAndFinish(applicationContext)
                    }
                    setPositiveButton(getString(R.string.intro_alert_after)) { _: DialogInterface, _: Int ->
                        actIntroPresenter.onStart(isSelectedCorporate = ServerManager.isSelectedCorporate(applicationContext), mixedCorporateList = mixedCorporateList)
                    }
                }
            }
        }.show()
    }

    override fun startMainActivity(animStartTargetView: View?, bundle: Bundle) {
        // Runs on the main thread, since the presenter may call this from elsewhere.
        mainThread {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Forwards the push payload from the launching intent; the safe cast gives null when
            // the extra is absent or of another type.
            intent.putExtra(ExtraKey.DataDTO.name, getIntent().getSerializableExtra(ExtraKey.DataDTO.name) as? PushDataDTO)
            // With no source view the switch has no animation; otherwise the icon inside that view
            // becomes the shared element of the transition.
            if (animStartTargetView == null) {
                startActivity(intent)
                overridePendingTransition(0, 0)
            } else {
                val iconIv = animStartTargetView.findViewById<AppCompatImageView>(R.id.icon)
                MaterialUtil.pairActToActTransition(this@ActIntro, intent, iconIv, iconIv.transitionName)
            }
            // Finishing removes the intro from the back stack once MainActivity is launched.
            finish()
        }

    }

    override fun startNativeMainActivity(animStartTargetView: View?, bundle: Bundle) {
    }

    override fun goToPlayStoreAndFinish(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=$packageName")
        startActivity(intent)
        finishAffinity()
    }

    override fun progress(viewState: Int) {
        // The splash-mode extra decides which image takes viewState, and the other one is always
        // set INVISIBLE.
        if (intent.getStringExtra(KEY_SPLASH_MODE) == MODE_SHOW_FLAG) {
            findViewById<AppCompatImageView>(R.id.flag).visibility = viewState
            findViewById<AppCompatImageView>(R.id.intro).visibility = View.INVISIBLE
            // In flag mode each call reloads the flag for the KEY_LOCALE extra and replays the
            // scale-up animation.
            val locale = intent.getStringExtra(KEY_LOCALE)
            findViewById<AppCompatImageView>(R.id.flag).setImageDrawable(LocaleManager.getFlagDrawableByLocale(applicationContext, locale))
            findViewById<AppCompatImageView>(R.id.flag).startAnimation(AnimationUtils.loadAnimation(this, R.anim.view_scale_up_alpha))
        } else {
            findViewById<AppCompatImageView>(R.id.intro).visibility = viewState
            findViewById<AppCompatImageView>(R.id.flag).visibility = View.INVISIBLE
        }
    }

    override fun onIntroFail(introState: IntroState) {
    }

    override fun splashScreenMode(modeSplash: String, localeCode: String) {
    }

    /**
     * If the top fragment is the corporate list, the activity finishes. Any exception, such as
     * there being no current fragment, is logged and also finishes it. super.onBackPressed runs in
     * every case.
     */
    override fun onBackPressed() {
        try {
            val fragment = FragmentUtils.getCurrentFragment(this@ActIntro)
            if (fragment.tag == FmtCorporateList.TAG)
                finish()
        } catch (e: Exception) {
            crashlyticsManager.logException(e)
            finish()
        }
        super.onBackPressed()
    }


    private fun handleDeepLink(deepLinkUri: Uri?) {
        val intentProvider = DeepLinkIntentProvider()
        DLog.i("deepLinkUri: $deepLinkUri")
        // A null URI throws here because of the non-null assertion.
        val intent = intentProvider.getIntent(this@ActIntro, deepLinkUri!!)
        // When the intro is the task root, a back stack is built so that Back from the target
        // leads to MainActivity, unless the target is the intro itself.
        if (isTaskRoot) {
            TaskStackBuilder.create(this@ActIntro).apply {
                if (needAddMainForParent(intent)) {
                    addNextIntentWithParentStack(MainActivity.getIntent(this@ActIntro))
                }
                addNextIntent(intent)
                startActivities()
            }
        } else {
            startActivity(intent)
        }
        finish()
    }

    private fun needAddMainForParent(intent: Intent): Boolean {
        // True for any target other than ActIntro, including an intent with no component.
        return intent.component?.className != ActIntro::class.java.name
    }

    companion object {
        /**
         * Extra keys and splash modes; progress reads KEY_SPLASH_MODE and KEY_LOCALE.
         */
        const val KEY_SPLASH_MODE = "KEY_SPLASH_MODE"
        const val KEY_LOCALE = "KEY_LOCALE"
        const val MODE_SHOW_LOGO = "MODE_SHOW_LOGO"
        const val MODE_SHOW_FLAG = "MODE_SHOW_FLAG"
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, ActIntro::class.java)
            // These flags clear the activities above, or the task under, the intro so that it
            // starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return intent
        }
    }
}
