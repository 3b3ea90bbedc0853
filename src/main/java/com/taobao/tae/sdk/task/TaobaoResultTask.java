/*
 * Trades the Taobao app's result token for a session while a trade page waits.
 */
package com.taobao.tae.sdk.task;

import com.taobao.tae.sdk.UserSession;
import com.taobao.tae.sdk.callback.LoginCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.webview.TaeWebView;

/**
 * Finishes a sign-in through the Taobao app inside a trade page: with a session the page
 * reloads, else the trade ends with SYSTEM_EXCEPTION.
 */
public class TaobaoResultTask {

    private final TradeWebViewActivity activity;

    private final TaeWebView webView;

    public TaobaoResultTask(TradeWebViewActivity activity, TaeWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void execute(String result) {
        UserSession.getInstance().login(result, new LoginCallback() {
            @Override
            public void onSuccess(String nick) {
                // The reload lets the page pick up the sid cookie that login set before calling
                // back.
                webView.reload();
            }

            @Override
            public void onFailure(int code, String message) {
                // Whatever the login failure code, the trade ends with SYSTEM_EXCEPTION instead of
                // retrying sign-in.
                activity.finishWithResultCode(ResultCode.SYSTEM_EXCEPTION);
            }
        });
    }
}
