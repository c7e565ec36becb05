/*
 * Routes WebView navigation and load events. Each URL load passes through checkUrl, which notifies
 * an optional WebClientHooker, applies a pending history clear, and decides whether the WebView
 * loads the URL itself or an external app handles it. Page start and finish go to the same hooker,
 * and finish also flushes cookies. Errors from both callback forms funnel into one logging switch
 * keyed by the WebViewClient error code. clearHistory only sets a flag that the next checkUrl call
 * consumes.
 */
package com.evtevia.eos.hybrid;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.evtevia.eos.util.DLog;

public class CustomWebViewClient extends WebViewClient {

    /**
     * Used by checkUrl to look up installed packages and start external activities.
     */
    Context mContext;
    /**
     * Optional; every forwarding site checks it for null, so leaving it unset only drops the
     * callbacks.
     */
    WebClientHooker hook;

    /**
     * Set by clearHistory and reset after the next checkUrl call applies it.
     */
    private Boolean isHistoryClear = false;

    public CustomWebViewClient(Context context) {
        super();
        mContext = context;
    }

    public void setHooker(WebClientHooker hook) {
        this.hook = hook;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        return shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        onReceivedErrorHandle(view, errorCode, description, failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
        DLog.INSTANCE.e("[CustomWebViewClient] onReceivedError(): " + errorCode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        DLog.INSTANCE.e("[CustomWebViewClient] onReceivedError(): @TargetApi(23)" + error.getErrorCode());
        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }

    /**
     * Only logs a description for each known error code; unlisted codes fall through silently, and
     * nothing here changes the page or retries.
     */
    private void onReceivedErrorHandle(WebView view, int errorCode, String description, String failingUrl) {
        switch (errorCode) {
            case // ERROR_UNKNOWN:
                    WebViewClient.ERROR_UNKNOWN:
                DLog.INSTANCE.e("[CustomWebViewClient] - 일반 오류");
                break;
            case // ERROR_HOST_LOOKUP:
                    WebViewClient.ERROR_HOST_LOOKUP:
                // 서버 또는 프록시 호스트 이름을 조회하지 못했음
                DLog.INSTANCE.e("[CustomWebViewClient] - 서버 또는 프록시 호스트 이름 조회 실패");
                break;
            case // ERROR_CONNECT:
                    WebViewClient.ERROR_CONNECT:
                // 서버로 연결 실패
                DLog.INSTANCE.e("[CustomWebViewClient] - 서버로 연결 실패");
                break;
            case // ERROR_IO:
                    WebViewClient.ERROR_IO:
                // 서버에서 읽거나 서버로 쓰기 실패
                DLog.INSTANCE.e("[CustomWebViewClient] - 서버에서 읽거나 서버로 쓰기 실패");
                break;
            case // ERROR_TIMEOUT:
                    WebViewClient.ERROR_TIMEOUT:
                // 연결 시간 초과
                DLog.INSTANCE.e("[CustomWebViewClient] - 연결 시간 초과");
                break;
            case // ERROR_REDIRECT_LOOP:
                    WebViewClient.ERROR_REDIRECT_LOOP:
                // 너무 많은 리디렉션
                DLog.INSTANCE.e("[CustomWebViewClient] - 너무 많은 리디렉션");
                break;
            case // ERROR_UNSUPPORTED_SCHEME:
                    WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                // URI가 지원되지 않는 방식
                DLog.INSTANCE.e("[CustomWebViewClient] - URI가 지원되지 않는 방식");
                break;
            case // ERROR_FAILED_SSL_HANDSHAKE:
                    WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                // SSL handshake 수행 실패
                DLog.INSTANCE.e("[CustomWebViewClient] - SSL handshake 수행 실패");
                break;
            case // ERROR_UNSUPPORTED_AUTH_SCHEME:
                    WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
                // 지원되지 않는 인증 체계
                DLog.INSTANCE.e("[CustomWebViewClient] - 지원되지 않는 인증 체계");
                break;
            case // ERROR_AUTHENTICATION:
                    WebViewClient.ERROR_AUTHENTICATION:
                // 서버에서 사용자 인증 실패
                DLog.INSTANCE.e("[CustomWebViewClient] - 서버에서 사용자 인증 실패");
                break;
            case // ERROR_PROXY_AUTHENTICATION:
                    WebViewClient.ERROR_PROXY_AUTHENTICATION:
                // 프록시에서 사용자 인증 실패
                DLog.INSTANCE.e("[CustomWebViewClient] - 프록시에서 사용자 인증 실패");
                break;
            case // ERROR_BAD_URL:
                    WebViewClient.ERROR_BAD_URL:
                // 잘못된 URL
                DLog.INSTANCE.e("[CustomWebViewClient] - 잘못된 URL");
                break;
            case // ERROR_FILE:
                    WebViewClient.ERROR_FILE:
                // 일반 파일 오류
                DLog.INSTANCE.e("[CustomWebViewClient] - 일반 파일 오류");
                break;
            case // ERROR_FILE_NOT_FOUND:
                    WebViewClient.ERROR_FILE_NOT_FOUND:
                // 파일을 찾을 수 없습니다
                DLog.INSTANCE.e("[CustomWebViewClient] - 파일을 찾을 수 없습니다");
                break;
            case // ERROR_TOO_MANY_REQUESTS:
                    WebViewClient.ERROR_TOO_MANY_REQUESTS:
                // 페이지 로드중 너무 많은 요청 발생
                DLog.INSTANCE.e("[CustomWebViewClient] - 페이지 로드중 너무 많은 요청 발생");
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        DLog.INSTANCE.e("[CustomWebViewClient] onReceivedHttpError(): " + errorResponse.getStatusCode() + " URL : " + request.getUrl());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        //error contains more information
        DLog.INSTANCE.e("[CustomWebViewClient] onReceivedSslError() - url: " + error);
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Defers the clear to the next navigation through checkUrl rather than clearing immediately.
     */
    public void clearHistory(){
        isHistoryClear = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return checkUrl(view, url);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return checkUrl(view, request.getUrl().toString());
    }

    private boolean checkUrl(WebView view, String url) {
        // The hooker is only notified; its method returns nothing, so it cannot stop the load.
        if(hook!=null) {
            hook.shouldOverrideUrlLoading(view, url);
        }
        // Clears the back stack, steps back if an entry still remains, and resets the flag so the
        // clear applies to a single navigation.
        if(isHistoryClear){
            view.clearHistory();
            if(view.canGoBack())
                view.goBack();
            isHistoryClear = false;
        }

        if (url.startsWith("intent://")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // 웹 페이지가 임의의 컴포넌트를 지정하지 못하도록 한다
                intent.setComponent(null);
                intent.setSelector(null);
                if (mContext.getPackageManager().getLaunchIntentForPackage(intent.getPackage()) == null) {
                    String pkgUrl = "market://details?id=" + intent.getPackage();
                    Uri uri = Uri.parse(pkgUrl);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(marketIntent);
                }
                else {
                    mContext.startActivity(intent);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        if (url.startsWith("market://")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true even when the launch fails, so the WebView never tries to load a market
            // URL itself.
            return true;
        }
        // Web URLs are left for the WebView to load.
        if( url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }

        // Matches rtsp or rtmp anywhere in the string, not only as the scheme, and hands the URL
        // to an app that can view it. When no such app exists, the URL is still reported as
        // handled.
        if(url.contains("rtsp")|| url.contains("rtmp")){
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

        // Other schemes are left to the WebView.
        return false;

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if(hook!=null){
            hook.onPageStarted(view, url, favicon);
        }
        DLog.INSTANCE.i("[CustomWebViewClient] onPageStarted() : " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The hooker hears about every finished page first; pages whose URL contains /idp/login
        // also trigger onLoginPageFinished.
        if(hook!=null){
            hook.onPageFinished(view, url);
            if(url.contains("/idp/login")) {
                hook.onLoginPageFinished(view, url);
            }
        }
        // Pushes cookies set during this load to persistent storage after each page.
        CookieManagerUtil.cookieSync();
        view.invalidate();
        DLog.INSTANCE.i("[CustomWebViewClient] onPageFinished() : " + url);
    }
}
