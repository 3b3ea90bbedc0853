/*
 * Drives CallbackContext.onActivityResult with request and result codes and checks what reaches
 * the stored trade or login callback. The trade callback is gone once a result reaches it: the
 * fourth call finds none and returns false. For that reason every call is preceded by setting the
 * callback again.
 */
package com.taobao.tae.sdk.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.taobao.tae.sdk.TaeTestCase;
import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;

import org.junit.Test;

public class CallbackContextTest extends TaeTestCase {

    /**
     * Stores the activity and a login callback that records "nick" plus the nick, or the failure
     * code and message; this is set before each login result.
     */
    private void expectLogin() {
        CallbackContext.setActivity(activity);
        CallbackContext.loginCallback = new LoginCallback() {
            public void onSuccess(String nick) { calls.add("nick " + nick); }
            public void onFailure(int code, String message) { calls.add(code + " " + message); }
        };
    }

    @Test
    public void tradeResultsReachTheStoredCallbackOnce() {
        CallbackContext.tradeProcessCallback = trade;
        // SUCCESS with JSON data yields a payment with ids [5], and RESULT_CANCELED maps to
        // USER_CANCEL with "user cancel". Any other code, such as 105, is passed through with the
        // intent's message extra.
        CallbackContext.onActivityResult(RequestCode.OPEN_H5_TRADE, ResultCode.SUCCESS.code,
                new Intent().putExtra("data", "{\"paidItemIds\":[5]}"));
        CallbackContext.tradeProcessCallback = trade;
        CallbackContext.onActivityResult(RequestCode.OPEN_H5_TRADE, Activity.RESULT_CANCELED, null);
        CallbackContext.tradeProcessCallback = trade;
        CallbackContext.onActivityResult(RequestCode.OPEN_H5_TRADE, 105, new Intent().putExtra("message", "m"));
        // No callback is stored after the third delivery, so this result is not handled and
        // nothing is recorded.
        assertFalse(CallbackContext.onActivityResult(RequestCode.OPEN_H5_TRADE, 105, null));
        assertEquals("[paid [5], " + ResultCode.USER_CANCEL.code + " user cancel, 105 m]", calls.toString());
    }

    @Test
    public void taobaoAppLoginSignsInThroughTheServer() throws Exception {
        // The server exchanges code-1 for the nick buyer. The OPEN_TAOBAO result carries that code
        // in its result extra and is resolved in the background, hence the await.
        server.addUser("code-1", "buyer");
        expectLogin();
        CallbackContext.onActivityResult(RequestCode.OPEN_TAOBAO, Activity.RESULT_OK,
                new Intent().putExtra("result", "code-1"));
        await(() -> !calls.isEmpty());
        expectLogin();
        // The last two results are asserted without waiting, so they reach the callback during
        // onActivityResult. A cancelled OPEN_TAOBAO result maps to USER_CANCEL.
        CallbackContext.onActivityResult(RequestCode.OPEN_H5_LOGIN, ResultCode.SUCCESS.code, null);
        expectLogin();
        CallbackContext.onActivityResult(RequestCode.OPEN_TAOBAO, Activity.RESULT_CANCELED, null);
        assertEquals("[nick buyer, nick buyer, " + ResultCode.USER_CANCEL.code + " user cancel]", calls.toString());
    }

    @Test
    public void aTokenTheServerRefusesGivesAnHttpError() throws Exception {
        expectLogin();
        // The server answers the unknown code with 403, which surfaces as HTTP_REQUEST_EXCEPTION
        // with the response code in the message.
        CallbackContext.onActivityResult(RequestCode.OPEN_TAOBAO, Activity.RESULT_OK,
                new Intent().putExtra("result", "forged"));
        await(() -> !calls.isEmpty());
        assertEquals(ResultCode.HTTP_REQUEST_EXCEPTION.code + " http request exception, response code: 403",
                calls.get(0));
    }
}
