/*
 * Handles WebChromeClient events for a WebView inside an Activity. It logs JavaScript dialogs,
 * delegates popup window creation and closing to an optional ChromeWebWindowHooker, and shows
 * fullscreen custom views such as video. Showing a custom view wraps it in a black container that
 * absorbs touches, places it on the window's decor view, sets fullscreen flags, hides the system
 * bars and records the requested orientation. Hiding undoes each step and tells the WebView
 * through the stored callback. A non-null mCustomView marks that a custom view is showing.
 */
package com.evtevia.eos.hybrid;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.evtevia.eos.util.DLog;

/**
 * 웹뷰에서 처리하지 않는 이벤트를 처리한다.
 */
public class FullscreenableChromeClient extends WebChromeClient {
    /**
     * Shared match-parent parameters, used both for the view inside the holder and for the holder
     * inside the decor view.
     */
    private static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private Activity mActivity = null;
    private View mCustomView;
    private FrameLayout mFullscreenContainer;
    private CustomViewCallback mCustomViewCallback;
    /**
     * Requested orientation saved when a custom view appears and restored when it is hidden.
     */
    private int mOriginalOrientation;
    /**
     * Optional; when it is unset, window requests fall back to the base class behavior.
     */
    private ChromeWebWindowHooker mChromeWebWindowHooker;

    public FullscreenableChromeClient(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        DLog.INSTANCE.i("[FullscreenableChromeClient] onJsConfirm : "+ message);
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        DLog.INSTANCE.i("[FullscreenableChromeClient] onJsPrompt : "+ message);
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        return super.onConsoleMessage(message);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if(mChromeWebWindowHooker != null){
            // The hooker's answer is returned unchanged; true tells the WebView that the hooker
            // will deliver a new WebView through resultMsg.
            return mChromeWebWindowHooker.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        if(mChromeWebWindowHooker != null){
            // The hooker runs first, then the base implementation.
            mChromeWebWindowHooker.onCloseWindow(window);
        }
        super.onCloseWindow(window);
    }

    public void setmChromeWebWindowHooker(ChromeWebWindowHooker mChromeWebWindowHooker) {
        this.mChromeWebWindowHooker = mChromeWebWindowHooker;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Store the current request orientation for restoration later
        mOriginalOrientation = mActivity.getRequestedOrientation();

        // Treats the decor view as a FrameLayout so the holder can be stacked over all window
        // content.
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        mFullscreenContainer = new FullscreenHolder(mActivity);
        mFullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS);
        mCustomView = view;
        setFullscreen(true);
        onSoftkeyHide(mActivity);
        // Kept so that onHideCustomView can tell the WebView the view is gone.
        mCustomViewCallback = callback;
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation argument is ignored; the view is shown the same way as in the
        // two-argument form.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        // Runs before mCustomView is cleared, so setFullscreen can also reset the custom view's
        // own system UI flags.
        setFullscreen(false);
        onSoftkeyShow(mActivity);

        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        decor.removeView(mFullscreenContainer);
        mFullscreenContainer = null;
        mCustomView = null;
        // Tells the WebView the custom view is gone only after it has been removed, then restores
        // the orientation saved at show time.
        mCustomViewCallback.onCustomViewHidden();
        mActivity.setRequestedOrientation(mOriginalOrientation);
    }

    /**
     * Sets or clears FLAG_FULLSCREEN on the window's attributes; clearing also zeroes the custom
     * view's system UI visibility while one is still attached.
     */
    private void setFullscreen(boolean enabled) {
        Window win = mActivity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (enabled) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
            if (mCustomView != null) {
                mCustomView.setSystemUiVisibility(0);
            }
        }
        win.setAttributes(winParams);
    }

    public void onSoftkeyHide(Activity activity) {
        // getWindow().getDecorView() Retrieve the top-level window decor view (containing the standard window frame/decorations and the client's content inside of that), which can be added as a window to the window manager.
        int mUIFlag =  activity.getWindow().getDecorView().getSystemUiVisibility();
        int newUIFlag = mUIFlag | View.SYSTEM_UI_FLAG_IMMERSIVE;


        // Flips the hide-navigation, fullscreen and immersive bits of the decor view's current
        // flags and applies the result.
        mUIFlag ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        mUIFlag ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        mUIFlag ^= View.SYSTEM_UI_FLAG_IMMERSIVE;
        mActivity.getWindow().getDecorView().setSystemUiVisibility(mUIFlag);
    }

    public void onSoftkeyShow(Activity activity) {
        // Zero clears every system UI flag, which brings back the bars whatever was set before.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
    }

    /**
     * Black backdrop that consumes every touch, so none reach the views underneath while the
     * custom view is shown.
     */
    private static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
