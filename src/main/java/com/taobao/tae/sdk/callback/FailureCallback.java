/*
 * Common failure method every SDK callback interface extends; it receives a ResultCode's numeric
 * code and message.
 */
package com.taobao.tae.sdk.callback;

/**
 * The failure half shared by the SDK's callbacks; code and message come from a ResultCode.
 */
public interface FailureCallback {

    void onFailure(int code, String message);
}
