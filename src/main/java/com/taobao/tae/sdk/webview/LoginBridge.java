/*
 * Exposes login by username to the page through the bridge: each call starts a LoginByUsernameTask
 * with the token and the caller's callback context.
 */
package com.taobao.tae.sdk.webview;

import com.taobao.tae.sdk.task.LoginByUsernameTask;

public class LoginBridge {
    public LoginBridge() {
    }

    @BridgeMethod
    public void loginByUsername(BridgeCallbackContext cc, String token) {
        LoginByUsernameTask task = new LoginByUsernameTask(cc);
        task.execute(token);
    }

}
