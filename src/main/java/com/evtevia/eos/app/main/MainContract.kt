/*
 * Declares the main screen's MVP contract as three nested interfaces: a view, a presenter and a
 * model. The presenter is typed to the view through Presenter<MainView>, so it drives the view's
 * callbacks: web view landings, PDF editor launches, error reports and navigation-menu config
 * results. The view also has to implement the two web hook interfaces, so one screen object serves
 * both the MVP view role and the web client hooks. The model exposes a synchronous member lookup
 * returning a raw Retrofit Response, and two queries that deliver their results through callbacks.
 */
package com.evtevia.eos.app.main

import android.content.Context
import android.content.Intent

import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.api.dto.member.MemberDTO
import com.evtevia.eos.app.pdf.dto.PdfEditorVM
import com.evtevia.eos.base.MvpView
import com.evtevia.eos.base.Presenter
import com.evtevia.eos.db.entity.LnbConfigEntity
import com.evtevia.eos.db.entity.UserEntity
import com.evtevia.eos.define.PDFMode
import com.evtevia.eos.dimension.messsage.dto.PushDataDTO
import com.evtevia.eos.hybrid.ChromeWebWindowHooker
import com.evtevia.eos.hybrid.WebClientHooker
import com.evtevia.eos.hybrid.jto.LoginJTO

import retrofit2.Response

interface MainContract {
    /**
     * An implementer must satisfy MvpView plus both hybrid hook interfaces, so the same object
     * receives MVP callbacks and web view hook calls.
     */
    interface MainView : MvpView, ChromeWebWindowHooker, WebClientHooker {
        fun launchExternalPDFEditorActivity(pdfEditorVM: PdfEditorVM)
        fun launchPDFEditorActivity(
            accessToken: String,
            purchaseOrderDTO: PurchaseOrderDTO,
            context: Context
        )

        fun onInitComplete(mode: String, targetUrl: String)

        /**
         * The password arrives unhashed so it can be typed into the login page's fields as given.
         */
        fun fillLoginPageFieldWhenAutoLogin(username: String, plainPasswd: String)

        fun reloadWebView()
        fun customTestPDF(pdfEditorVM: PdfEditorVM)
        fun onNotFoundPDF(exception: Exception)
        fun onUnknownError(exception: Exception)
        /**
         * requireLoginPage is nullable, so implementers must decide what a null means alongside
         * true and false.
         */
        fun landingMainWebView(requireLoginPage: Boolean?, targetUrl: String)
        fun landingPushList(pushDataDTO: PushDataDTO)
        fun landingNewWebView(requireLoginPage: Boolean?, targetUrl: String)
        fun landingExternalBrowser(requireLoginPage: Boolean?, targetUrl: String)
        fun onLnbConfigInserted(lnbsConfigs: List<LnbConfigEntity>)
        fun onClickedGNBNoti(isLoggedIn: Boolean)

    }

    interface MainPresenter : Presenter<MainView> {
        fun getPdfUrl(purchaseOrderDTO: PurchaseOrderDTO): String
        fun getFileName(purchaseOrderDTO: PurchaseOrderDTO): String

        fun startInit(context: Context, intent: Intent)
        /**
         * Callers that omit pdfMode get PDFMode.ReadOnly; implementations inherit this default and
         * cannot redeclare it.
         */
        fun openExternalCustomPDF(pdfUrl: String, pdfMode: PDFMode = PDFMode.ReadOnly)
        fun openPDFOfSurgicalGuide(purchaseOrderDTO: PurchaseOrderDTO)
        fun openExternalPDF(pdfUrl: String, pdfMode: PDFMode = PDFMode.ReadOnly)
        fun appLogout(autoLogin: Boolean)
        fun loginSuccess(loginJTO: LoginJTO)
        fun loginPageLoadFinished()
        fun clickGNBNoti()
    }

    interface MainModel {
        /**
         * Returns the Retrofit Response rather than a DTO, so callers see the HTTP status and a
         * body that may be null.
         */
        fun getMember(loginJTO: LoginJTO): Response<MemberDTO>
        fun isAvailableUserToken(accessToken: String): Boolean
        fun login(loginJTO: LoginJTO)
        /**
         * Results come back through the callback rather than a return value, so the caller cannot
         * assume the result is ready when the call returns.
         */
        fun getLastUserOfCorporate(result: (UserEntity) -> Unit)
        fun isLoggedInOfCorporate(isLoggedInOfCorporate: (Boolean) -> Unit)
    }
}
