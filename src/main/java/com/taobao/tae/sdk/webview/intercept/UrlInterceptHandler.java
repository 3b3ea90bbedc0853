/*
 * Contract for claiming URLs that a web view is about to load: callers ask canHandle first, then
 * call handle.
 */
package com.taobao.tae.sdk.webview.intercept;

import android.webkit.WebView;

public interface UrlInterceptHandler {

    boolean canHandle(String url);

    /**
     * @return true when the web view must not load the url itself
     */
    boolean handle(WebView webView, String url);
}
