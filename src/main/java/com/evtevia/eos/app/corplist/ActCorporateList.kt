/*
 * Hosts the corporate list and restarts the app when the user picks a corporate. On first creation
 * it shows FmtCorporateList, opened as from main. A selection arrives through
 * CorporateListAdapter's listener. The activity then relaunches its own entry activity in a fresh
 * task, carrying the chosen locale.
 */
package com.evtevia.eos.app.corplist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.evtevia.eos.R
import com.evtevia.eos.app.intro.ActIntro
import com.evtevia.eos.base.BaseActivity
import com.evtevia.eos.dimension.remote.CorporateDTO
import com.evtevia.eos.util.FragmentUtils

/**
 * 사용가능한 기업 목록조회해서 표시
 */
class ActCorporateList : BaseActivity(),
    CorporateListAdapter.CorporateSelectListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.corporate_list_activity)
        // Only on first creation; after a configuration change the fragment manager restores the
        // existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {

            FragmentUtils.startFragment(
                this,
                FmtCorporateList.newInstance(FmtCorporateList.FROM_MAIN),
                FmtCorporateList.TAG
            )
        }


    }

    //기업 선택
    override fun onCorporateItemSelect(
        view: View,
        corporate: CorporateDTO,
        position: Int
    ) {
        Toast.makeText(this, "${corporate.corporateAlias} -${getString(R.string.change_server_to)}", Toast.LENGTH_SHORT).show()

        // Launch intent of this same package; CLEAR_TASK together with NEW_TASK drops every
        // activity in the task so the app starts over from its entry screen.
        val intent = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)?.apply{
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The splash mode and the chosen corporate's locale travel to ActIntro under its own
            // keys.
            putExtra(ActIntro.KEY_SPLASH_MODE, ActIntro.MODE_SHOW_FLAG)
            putExtra(ActIntro.KEY_LOCALE,corporate.locale)
        }
        startActivity(intent)
        finish()
        // Zero enter and exit animations make the restart look like an in-place switch rather than
        // a screen transition.
        overridePendingTransition(0, 0);
    }


}
