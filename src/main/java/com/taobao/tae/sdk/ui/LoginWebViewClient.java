/*
 * Web view client that lets the registered URL intercept handlers decide whether a navigation is
 * taken over or left to the web view to load.
 */
package com.taobao.tae.sdk.ui;

import android.webkit.WebView;

import com.taobao.tae.sdk.webview.BaseWebViewClient;
import com.taobao.tae.sdk.webview.intercept.UrlInterceptHandler;

final class LoginWebViewClient extends BaseWebViewClient {

    final LoginWebViewActivity activity;

    LoginWebViewClient(LoginWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The first handler whose canHandle returns true decides the result, and later handlers are
     * not asked; returning false when none matches lets the web view load the URL itself.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // 交给第一个能处理该 url 的处理器
        for (UrlInterceptHandler handler : LoginWebViewActivity.urlHandlers) {
            if (handler.canHandle(url)) {
                return handler.handle(webView, url);
            }
        }
        return false;
    }

}
