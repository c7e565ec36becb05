/*
 * Bridge object whose annotated methods page scripts can call. Each method takes a JSON string and
 * parses it with the shared Gson instance; for login and logout it hands the result to the
 * listener given at construction. Any parse or listener exception is printed and swallowed, so a
 * bad payload never propagates back to the page.
 */
package com.evtevia.eos.hybrid;

import android.webkit.JavascriptInterface;

import com.evtevia.eos.api.dto.PurchaseOrderDTO;
import com.evtevia.eos.hybrid.jto.LoginJTO;
import com.evtevia.eos.hybrid.jto.LogoutJTO;
import com.evtevia.eos.util.MapperUtil;

public class EOSJavaScriptInterface {

    private EOSwebInterfaceListener eosWebInterfaceListener;

    public EOSJavaScriptInterface(EOSwebInterfaceListener eosWebInterfaceListener) {
        this.eosWebInterfaceListener = eosWebInterfaceListener;
    }

    /**
     * A null listener only surfaces as a printed exception here.
     */
    @JavascriptInterface
    public void onLoginSuccess(String loginJson) {
        try {
            LoginJTO loginJTO = MapperUtil.gson.fromJson(loginJson, LoginJTO.class);
            eosWebInterfaceListener.onLoginSuccess(loginJTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onLogoutSuccess(String logoutJson) {
        try {
            LogoutJTO logoutJTO = MapperUtil.gson.fromJson(logoutJson, LogoutJTO.class);
            eosWebInterfaceListener.onLogoutSuccess(logoutJTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onPDFHandleOfSurgicalGuide(String json) {
        try {
            PurchaseOrderDTO dto = MapperUtil.gson.fromJson(json, PurchaseOrderDTO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host to receive parsed login and logout results.
     */
    public interface EOSwebInterfaceListener {
        void onLoginSuccess(LoginJTO loginJTO);
        void onLogoutSuccess(LogoutJTO logoutJTO);
    }
    
}
