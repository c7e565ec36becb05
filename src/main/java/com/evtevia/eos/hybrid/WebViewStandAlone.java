/*
 * WebView subclass that configures its own settings and drives the loaded page by injecting
 * javascript: URLs. The constructors only record the context. init must be called before loading
 * to enable JavaScript, DOM storage and popup windows and to apply a stored user agent. The
 * remaining helpers build script text that calls a page function, sets or clicks elements, or
 * hooks a form's submit.
 */
package com.evtevia.eos.hybrid;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evtevia.eos.db.SharedPreferenceHelper;
import com.evtevia.eos.util.DLog;

import kotlin.Function;

public class WebViewStandAlone extends WebView {

    Context mContext;

    public WebViewStandAlone(Context context) {
        super(context);
        mContext = context;
    }

    public WebViewStandAlone(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public WebViewStandAlone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public WebViewStandAlone(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    public void init(){
        WebSettings settings = this.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // Fixed at 100 so the system font size does not rescale page text.
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true); // 자바 스크립트 사용하기
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // With this enabled, popups reach onCreateWindow of the chrome client instead of loading
        // in this view.
        settings.setSupportMultipleWindows(true);  // New window 지원 여부
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // window.open 허용 여부

        settings.setSavePassword(true); // 비밀번호 기억하기
        settings.setDomStorageEnabled(true);
        DLog.INSTANCE.e("프로덕션일 때 RemoteConfig에 따라 에이전트를 설정합니다.");
        SharedPreferenceHelper.Companion sp = SharedPreferenceHelper.Companion;
        // The stored agent replaces the default only when forcing is enabled and the stored value
        // is non-empty.
        if (sp.isForceAgentEnable(mContext) && !sp.getAgent(mContext).isEmpty()) {
            settings.setUserAgentString(sp.getAgent(mContext));
        }
    }

    /**
     * webView.callJs("drawAll");
     * Javascript 함수를 호출
     *
     * @param methodName  메소드명
     * @param parameters  파라메터
     */
    public void callJs(String methodName, String... parameters) {
        // Wraps each parameter in single quotes and joins them with commas. Example:
        // callJs("drawAll", "a", "b") loads javascript:drawAll('a','b'), and with no parameters it
        // loads javascript:drawAll().
        StringBuffer strParm = new StringBuffer();
        int count = 0;
        for (String parm: parameters) {
            if(count==parameters.length-1) {
                strParm.append("'");
                strParm.append(parm);
                strParm.append("'");
            }else{
                strParm.append("'");
                strParm.append(parm);
                strParm.append("'");
                strParm.append(",");
            }
            count++;
        }
        strParm.insert(0, "(");
        strParm.append(")");

        String call = methodName + strParm.toString();
        this.loadUrl("javascript:" + call);
    }

    public void submitHookAndgetTargetValue(int formNum, String targetId) {
        // Replaces the onsubmit of the formNum-th form on the page. On submit, the value of
        // element targetId goes to onStorePassword on a script object named DenAOS, which must be
        // registered on this view. Returning true lets the submit proceed, and a missing form
        // leaves the page untouched.
        String scriptStr = "var formxxx = document.getElementsByTagName('form')["+formNum+"];" +
                "if(!(formxxx === undefined || formxxx === null)){" +
                "    formxxx.onsubmit = function () {" +
                "    window.DenAOS.onStorePassword(document.getElementById('"+targetId+"').value);" +
                "    return true; };}";
        this.loadUrl("javascript:"+scriptStr);
    }

    public void getHtml(Function function) {

    }

    public void getPasswordByName() {

    }

    public void setValueByName(String name, String value) {
        // Sets only the first element with that name, with the value escaped by jsQuoted.
        this.loadUrl("javascript: "+
                "(function() {" +
                "document.getElementsByName('"+name+"')[0].value= '"+jsQuoted(value)+"';" +
                "}) ();");
    }

    public void setValueById(String name, String value) {
        this.loadUrl("javascript: "+
                "(function() {" +
                "document.getElementById('"+name+"').value= '"+jsQuoted(value)+"';" +
                "}) ();");
    }
    /** The value as the inside of a single-quoted script string: backslashes and quotes escaped. */
    private static String jsQuoted(String value) {
        // Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
        // again; null becomes the text null. Example: it's becomes it\'s.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    public void clickById(String name) {
        this.loadUrl("javascript:(function(){" +
                "document.getElementById('"+name+"').click();" +
                "})()");    }

    public void clickByClass(String cssClass) {
        // Takes any CSS selector and clicks only its first match.
        this.loadUrl("javascript:(function(){" +
                "document.querySelector('"+cssClass+"').click();" +
                "})()");
    }
}
