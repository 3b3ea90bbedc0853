/*
 * Ties a bridge call to the web view that made it and to its requestId, and sends the answer back.
 * Results are converted to JSON and posted through MainThreadExecutor as success or failure
 * callbacks. The overloads pass a ResultCode into a Result, a Result into a JSON string, and the
 * string into the callback.
 */
package com.taobao.tae.sdk.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.MainThreadExecutor;
import com.taobao.tae.sdk.util2.JsonConverter;
import com.taobao.tae.sdk.model.Result;

public class BridgeCallbackContext {
    public WebView webView;
    public int requestId;

    // 转义反斜杠，供拼接 js 字符串使用
    static String escapeBackslashes(String text) {
        return text.replace("\\", "\\\\");
    }

    // webView 仍存在时加载指定的 url
    static void loadUrlInWebView(BridgeCallbackContext context, String url) {
        if (context.webView != null) {
            context.webView.loadUrl(url);
        }
    }

    /**
     * The cast works only when the web view was created with an Activity as its context.
     */
    public Activity getActivity() {
        return (Activity) webView.getContext();
    }

    public void success(String result) {
        MainThreadExecutor.post(new SuccessCallback(this, result));
    }

    public void success(Result<?> result) {
        success(JsonConverter.toJson(result));
    }

    public void onFailure(String result) {
        MainThreadExecutor.post(new FailureCallback(this, result));
    }

    public void onFailure(Result<?> result) {
        onFailure(JsonConverter.toJson(result));
    }

    public void onFailure(ResultCode rc) {
        onFailure(Result.result(rc));
    }

}
