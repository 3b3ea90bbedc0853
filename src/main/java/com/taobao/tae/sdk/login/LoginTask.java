/*
 * Hands the Taobao app's result token to UserSession.login with the stored callback; the activity
 * argument is accepted but not kept.
 */
package com.taobao.tae.sdk.login;

import android.app.Activity;

import com.taobao.tae.sdk.UserSession;
import com.taobao.tae.sdk.callback.LoginCallback;

/**
 * Finishes a sign-in through the Taobao app: its result token is traded for a session.
 */
public class LoginTask {

    final LoginCallback callback;

    public LoginTask(Activity activity, LoginCallback callback) {
        this.callback = callback;
    }

    public void execute(String result) {
        UserSession.getInstance().login(result, callback);
    }
}
