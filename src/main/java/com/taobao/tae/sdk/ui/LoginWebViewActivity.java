/*
 * Web view screen for login: once the base class has set up taeWebView, it adds the login bridge
 * and installs a LoginWebViewClient, which passes each navigated URL through the static
 * urlHandlers list.
 */
package com.taobao.tae.sdk.ui;

import android.os.Bundle;

import com.taobao.tae.sdk.webview.BaseWebViewActivity;
import com.taobao.tae.sdk.webview.intercept.LoginUrlHandler;
import com.taobao.tae.sdk.webview.intercept.UrlInterceptHandler;

import java.util.ArrayList;
import java.util.List;

public class LoginWebViewActivity extends BaseWebViewActivity {

    /**
     * Shared by all instances and tried in list order; LoginUrlHandler is registered once when the
     * class loads, so any handler added later is tried after it.
     */
    public static List<UrlInterceptHandler> urlHandlers = new ArrayList<UrlInterceptHandler>();
    static {
        urlHandlers.add(new LoginUrlHandler());
    }

    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taeWebView.addLoginBridge();
        taeWebView.setWebViewClient(new LoginWebViewClient(this));
    }

}
