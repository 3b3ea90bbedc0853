/*
 * Web view with JavaScript enabled and an optional bridge object. addLoginBridge exposes a Bridge
 * wrapping a LoginBridge under the name TaeBridge. Each page call is matched by name against the
 * target's public methods carrying @BridgeMethod and invoked with a fresh BridgeCallbackContext. A
 * thrown exception answers SYSTEM_EXCEPTION, and an unknown name answers ILLEGAL_PARAM.
 */
package com.taobao.tae.sdk.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.taobao.tae.sdk.constant.ResultCode;

import java.lang.reflect.Method;

/**
 * The SDK's web view. Pages call native code through the JavaScript object TaeBridge:
 * TaeBridge.call(requestId, method, arg) runs the bridge's @BridgeMethod of that name, whose
 * reply comes back to TaeBridgeCallback.onSuccess/onFailure(requestId, json).
 */
public class TaeWebView extends WebView {

    public TaeWebView(Context context) {
        super(context);
        // JavaScript is needed both for the page's TaeBridge calls and for the javascript:
        // replies.
        getSettings().setJavaScriptEnabled(true);
    }

    public void addLoginBridge() {
        addJavascriptInterface(new Bridge(this, new LoginBridge()), "TaeBridge");
    }

    public static final class Bridge {

        private final TaeWebView webView;

        private final Object target;

        Bridge(TaeWebView webView, Object target) {
            this.webView = webView;
            this.target = target;
        }

        @JavascriptInterface
        public void call(int requestId, String method, String arg) {
            BridgeCallbackContext cc = new BridgeCallbackContext();
            cc.webView = webView;
            cc.requestId = requestId;
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(method) && m.isAnnotationPresent(BridgeMethod.class)) {
                    try {
                        m.invoke(target, cc, arg);
                    } catch (Exception e) {
                        cc.onFailure(ResultCode.SYSTEM_EXCEPTION);
                    }
                    // Stops at the first matching method, so further methods with the same name
                    // are never tried.
                    return;
                }
            }
            cc.onFailure(ResultCode.ILLEGAL_PARAM);
        }
    }
}
