/*
 * Intercept handler for the login screen: any URL outside the login page ends the activity, with
 * SUCCESS when getUserNick returns a nick and USER_CANCEL otherwise.
 */
package com.taobao.tae.sdk.webview.intercept;

import android.app.Activity;
import android.webkit.WebView;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.UserSession;
import com.taobao.tae.sdk.constant.ResultCode;

/**
 * Ends the login screen when its page leaves the login page: SUCCESS once a user is signed in,
 * else USER_CANCEL.
 */
public class LoginUrlHandler implements UrlInterceptHandler {

    @Override
    public boolean canHandle(String url) {
        return !url.startsWith(ConfigManager.LOGIN_OVERRIDE_URL);
    }

    @Override
    public boolean handle(WebView webView, String url) {
        // Casts the web view's context to an Activity; BaseWebViewActivity creates its web view
        // with the activity as context.
        Activity activity = (Activity) webView.getContext();
        boolean signedIn = UserSession.getInstance().getUserNick() != null;
        activity.setResult(signedIn ? ResultCode.SUCCESS.code : ResultCode.USER_CANCEL.code);
        activity.finish();
        return true;
    }
}
