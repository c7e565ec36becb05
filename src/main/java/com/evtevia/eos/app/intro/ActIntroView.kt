/*
 * Sets the calls the intro presenter makes on its screen: progress, the corporate list, remote
 * alerts, failure, and the switch to the main screen or the store.
 */
package com.evtevia.eos.app.intro

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evtevia.eos.base.MvpView
import com.evtevia.eos.define.IntroState
import com.evtevia.eos.dimension.remote.CorporateDTO
import com.evtevia.eos.dimension.remote.RemoteAlertDTO

interface ActIntroView : MvpView {
    fun showCorporateUrlList(corporateURLs: List<CorporateDTO>?)
    fun progress(viewState: Int)
    fun startMainActivity(animStartTargetView: View?, bundle: Bundle)
    fun startNativeMainActivity(animStartTargetView: View?, bundle: Bundle)
    fun onIntroFail(introState: IntroState)
    /**
     * mixedCorporateList is kept so that the alert's continue button can pass it back to the
     * presenter.
     */
    fun onRemoteIntroAlert(remoteAlertDTO: RemoteAlertDTO, mixedCorporateList : List<CorporateDTO>)
    fun goToPlayStoreAndFinish(context: Context)
    fun splashScreenMode(modeSplash: String, localeCode: String)
}
