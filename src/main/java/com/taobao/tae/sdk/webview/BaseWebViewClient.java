package com.taobao.tae.sdk.webview;

import android.webkit.WebViewClient;

/**
 * Base of the SDK's web view clients; each subclass decides which URLs it takes over.
 */
public class BaseWebViewClient extends WebViewClient {
}
