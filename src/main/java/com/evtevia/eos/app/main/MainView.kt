/*
 * Callbacks that MainPresenter drives: the start URL with its mode, LNB config, login and GNB
 * state, and push landing targets. It also extends the web chrome and web client hooks.
 */
package com.evtevia.eos.app.main

import com.evtevia.eos.base.MvpView
import com.evtevia.eos.db.entity.LnbConfigEntity
import com.evtevia.eos.dimension.messsage.dto.PushDataDTO
import com.evtevia.eos.hybrid.ChromeWebWindowHooker
import com.evtevia.eos.hybrid.WebClientHooker

interface MainView : MvpView, ChromeWebWindowHooker, WebClientHooker
{
    // mode is MainActivity.MODE_DEFAULT_URL or MODE_SPECIFIED_URL, as passed by startInit.
    fun onInitComplete(mode: String, targetUrl: String)

    fun onUnknownError(exception: Exception)

    fun onClickedGNBNoti(isLoggedIn: Boolean)

    fun onLnbConfigInserted(lnbsConfigs: List<LnbConfigEntity>)

    fun showGnbMenuTutorial()

    fun fillLoginPageFieldWhenAutoLogin(username: String, plainPasswd: String)

    fun reloadWebView()

    fun landingPushList(pushDataDTO: PushDataDTO)

    // requireLoginPage comes straight from PushDataDTO and may be null.
    fun landingMainWebView(requireLoginPage: Boolean?, targetUrl: String)

    fun landingExternalBrowser(requireLoginPage: Boolean?, targetUrl: String)

    fun landingNewWebView(requireLoginPage: Boolean?, targetUrl: String)
}
