/*
 * Same delivery as SuccessCallback, except that it calls the page's onFailure function instead of
 * onSuccess.
 */
package com.taobao.tae.sdk.webview;

/**
 * Hands a bridge call's failure reply to the page's TaeBridgeCallback.onFailure.
 */
final class FailureCallback extends SuccessCallback {

    FailureCallback(BridgeCallbackContext cc, String result) {
        super(cc, result, "onFailure");
    }
}
