/*
 * Runnable that loads a javascript: URL into the request's web view, calling TaeBridgeCallback
 * with the request id and the reply string.
 */
package com.taobao.tae.sdk.webview;

/**
 * Hands a bridge call's JSON reply to the page's TaeBridgeCallback.
 */
class SuccessCallback implements Runnable {

    private final BridgeCallbackContext cc;

    private final String result;

    /**
     * Name of the page's callback function: "onSuccess" by default, "onFailure" when the subclass
     * passes it.
     */
    private final String function;

    SuccessCallback(BridgeCallbackContext cc, String result) {
        this(cc, result, "onSuccess");
    }

    SuccessCallback(BridgeCallbackContext cc, String result, String function) {
        this.cc = cc;
        this.result = result;
        this.function = function;
    }

    /**
     * Example: request 7 with the reply {"code":100} loads
     * javascript:TaeBridgeCallback.onSuccess(7,'{"code":100}') after backslashes are escaped.
     */
    @Override
    public void run() {
        // the JSON has no raw quote ', so a single-quoted JavaScript string holds it
        BridgeCallbackContext.loadUrlInWebView(cc, "javascript:TaeBridgeCallback." + function
                + "(" + cc.requestId + ",'" + BridgeCallbackContext.escapeBackslashes(result) + "')");
    }
}
