/*
 * Routes activity results from the SDK's login and trade screens to callbacks held in static
 * fields. Callers store a callback and, for login, call setActivity before starting the screen.
 * onActivityResult then picks a branch by request code, tracks login outcomes, and clears the
 * stored state afterwards so each callback serves a single result.
 */
package com.taobao.tae.sdk.callback;

import android.app.Activity;
import android.content.Intent;

import com.taobao.tae.sdk.TaobaoLauncher;
import com.taobao.tae.sdk.UserSession;
import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.core.Tracker;
import com.taobao.tae.sdk.login.LoginTask;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.util2.JsonConverter;
import com.taobao.tae.sdk.util2.SdkLog;

import java.lang.ref.WeakReference;

public class CallbackContext {

    private static final String TAG = CallbackContext.class.getSimpleName();

    public static LoginCallback loginCallback;

    public static TradeProcessCallback tradeProcessCallback;

    public static CartProcessCallback cartProcessCallback;

    /**
     * Weak so the held activity can still be collected; the login branches read it for tracking
     * and for continuing or retrying the login.
     */
    private static WeakReference<Activity> activityRef;

    /**
     * Returns true only when a branch matched and ran to its end; any other request code, or a
     * branch whose stored callback is null, leaves it false.
     */
    public static boolean onActivityResult(int requestCode, int resultCode,
                                           Intent intent) {
        boolean ret = false;
        // a retried taobao login keeps the login callback and activity
        boolean keepLoginState = false;
        try {
            if (requestCode == RequestCode.OPEN_H5_LOGIN
                    && loginCallback != null) { // h5 login

                if (resultCode == ResultCode.SUCCESS.code) {
                    Tracker.getInstance().track("h5_login_success",
                            activityRef.get());
                    loginCallback.onSuccess(UserSession.getInstance()
                            .getUserNick());
                } else {
                    Tracker.getInstance().track("h5_login_failure",
                            activityRef.get());
                    loginCallback.onFailure(ResultCode.USER_CANCEL.code,
                            ResultCode.USER_CANCEL.message);
                }
                ret = true;
            } else if (requestCode == RequestCode.OPEN_TAOBAO
                    && loginCallback != null) { // taobao login
                // Taobao login uses the platform result codes: OK passes the "result" extra to a
                // LoginTask, CANCELED reports a user cancel, and any other code retries the login.
                if (resultCode == Activity.RESULT_OK) {
                    Tracker.getInstance().track("tb_login_success",
                            activityRef.get());
                    new LoginTask(activityRef.get(), loginCallback)
                            .execute(intent.getStringExtra("result"));
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Tracker.getInstance().track("tb_login_failure",
                            activityRef.get());
                    loginCallback.onFailure(ResultCode.USER_CANCEL.code,
                            ResultCode.USER_CANCEL.message);
                } else {
                    if (SdkLog.isDebugEnabled()) {
                        SdkLog.logDebug(TAG,
                                "result: " + intent.getStringExtra("result"));
                    }
                    TaobaoLauncher.getInstance().retryLogin(activityRef.get());
                    // Example: a code that is neither OK nor CANCELED keeps loginCallback and
                    // activityRef, so the retried login's result reaches the same callback.
                    keepLoginState = true;
                }
                ret = true;
            } else if (requestCode == RequestCode.OPEN_H5_TRADE
                    && tradeProcessCallback != null) { // h5 trade

                // A successful trade carries its result as JSON in the "data" extra, which is
                // converted to TradeResult.
                if (resultCode == ResultCode.SUCCESS.code) {
                    tradeProcessCallback
                            .onPaySuccess(JsonConverter.fromJson(
                                    intent.getStringExtra("data"),
                                    TradeResult.class));
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    tradeProcessCallback.onFailure(
                            ResultCode.USER_CANCEL.code,
                            ResultCode.USER_CANCEL.message);
                } else {
                    String errorMessage = null;
                    if (intent != null) {
                        errorMessage = intent.getStringExtra("message");
                    }
                    tradeProcessCallback.onFailure(resultCode, errorMessage);
                }
                ret = true;
            }
        } catch (Throwable e) {
            SdkLog.logException(e);
        } finally {
            // This cleanup runs on every call, even for unmatched request codes or after an
            // exception, so a result for an unrelated screen still drops a pending login callback;
            // the trade callback is cleared in every case.
            if (!keepLoginState) {
                loginCallback = null;
                activityRef = null;
            }
            tradeProcessCallback = null;
        }
        return ret;
    }

    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }
}
