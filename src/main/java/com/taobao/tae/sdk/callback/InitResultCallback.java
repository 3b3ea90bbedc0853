/*
 * Outcome of asyncInit: onSuccess once the public key is fetched, else onFailure.
 */
package com.taobao.tae.sdk.callback;

public interface InitResultCallback extends FailureCallback {

    void onSuccess();
}
