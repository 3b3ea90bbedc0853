/*
 * Outcome of a sign-in, which UserSession.login delivers on the main thread.
 */
package com.taobao.tae.sdk.callback;

public interface LoginCallback extends FailureCallback {

    /**
     * @param nick the signed-in user's nick
     */
    void onSuccess(String nick);
}
