/*
 * Static helpers over the WebView cookie store that hide the API-level split. Below Lollipop they
 * go through CookieSyncManager, which createCookieSyncManager must set up first; from Lollipop on
 * they use CookieManager alone. The read helpers fetch the cookie header for a URL and split it on
 * semicolons and the first equals sign.
 */
package com.evtevia.eos.hybrid;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.evtevia.eos.util.DLog;

import java.util.ArrayList;
import java.util.Arrays;

public class CookieManagerUtil {

    /**
     * Must run before startSync, stopSync or cookieSync on pre-Lollipop devices, since those fetch
     * the instance created here.
     */
    public static void createCookieSyncManager(Context context) {
        CookieSyncManager.createInstance(context);
    }

    /**
     * Does nothing from Lollipop on, where CookieManager persists without a sync manager.
     */
    public static void startSync(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().startSync();
        }
    }

    public static void stopSync(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    /**
     * Writes in-memory cookies to persistent storage; CustomWebViewClient calls this after each
     * page finishes loading.
     */
    public static void cookieSync(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    public static void removeAllCookies(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The callback only logs whether any cookies were removed.
            CookieManager.getInstance().removeAllCookies(b -> {
                DLog.INSTANCE.d("removeAll Token Value :: " + b);
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
        CookieManagerUtil.cookieSync();
    }

    /**
     * getCookie
     *
     * @param url  url
     * @param name 쿠키 키
     * @return String
     */
    public static String getCookie(String url, String name) {
        // Returns the raw value of the first cookie whose trimmed name equals name. It returns
        // null when the URL has no cookies, name is null or nothing matches. Example: for header
        // "a=1; b=x=y" and name "b", the entry " b=x=y" gives trimmed key "b" and value "x=y".
        String value = null;

        String cookies = CookieManager.getInstance().getCookie(url);
        if ((cookies != null) && (name != null)) {
            String[] temp = cookies.split(";");
            for (String s : temp) {
                // Split at the first '=' only: a value may be empty or hold '=' itself.
                String key = s.split("=", 2)[0].trim();
                String val = s.split("=", 2)[1];
                if (key.equals(name)) {
                    value = val;
                    DLog.INSTANCE.d("쿠키 [getCookies] :: " + key);
                    break;
                }
            }
        }
        return value;
    }

    /*
    세미콜론 기준으로 모음 반환
     */
    private static ArrayList<String> cookiesSplit(String url){
        String cookieArr = CookieManager.getInstance().getCookie(url);
        if (cookieArr == null) {
            return null;
        }
        // Entries keep the space that follows each semicolon.
        String [] cookies = cookieArr.split(";");
        return new ArrayList<String>(Arrays.asList(cookies));
    }

    public static void printCookies(String url, String title){
        String cookieArr = CookieManager.getInstance().getCookie(url);
        if (cookieArr == null) {
            return;
        }
        String[] cookies = cookieArr.split(";");
        for(int i = 0; i<cookies.length; i++){
            // The key is logged untrimmed, so every name after the first shows a leading space.
            String key = cookies[i].split("=", 2)[0];
            String val = cookies[i].split("=", 2)[1];
            DLog.INSTANCE.d(title + "  [ "+key+" ]  ::  [ "+val+" ]");
        }
        DLog.INSTANCE.d("[===========================================================================]");
    }
}
