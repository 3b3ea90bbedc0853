/*
 * Connects the H5 login page to UserSession.login and turns the callback's outcome into a Result
 * sent back to the page.
 */
package com.taobao.tae.sdk.task;

import com.taobao.tae.sdk.UserSession;
import com.taobao.tae.sdk.callback.LoginCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.Result;
import com.taobao.tae.sdk.webview.BridgeCallbackContext;

/**
 * Signs in with the token the H5 login page passes and answers the page: SUCCESS with the nick
 * as data, or the failure's code and message.
 */
public class LoginByUsernameTask {

    private final BridgeCallbackContext cc;

    public LoginByUsernameTask(BridgeCallbackContext cc) {
        this.cc = cc;
    }

    public void execute(String token) {
        UserSession.getInstance().login(token, new LoginCallback() {
            @Override
            public void onSuccess(String nick) {
                // The success reply carries code 100 and message "success" from
                // ResultCode.SUCCESS, with the nick as data.
                Result<String> result = Result.result(ResultCode.SUCCESS);
                result.data = nick;
                cc.success(result);
            }

            @Override
            public void onFailure(int code, String message) {
                // Built by hand rather than with Result.result, because the failure arrives as a
                // bare code and message, not as a ResultCode.
                Result<String> result = new Result<String>();
                result.code = code;
                result.message = message;
                cc.onFailure(result);
            }
        });
    }
}
