/*
 * Web view screen for the trade flow, which ends either with a result code or with a JSON trade
 * result. onActivityResult reacts to three child flows (the pay page, H5 login and the Taobao
 * app), and each one either continues in the page, starts a follow-up task or finishes.
 * finishWithTradeResult and finishWithResultCode are the two exits, and each sets the activity
 * result before finishing. Whatever the outcome, onDestroy clears the session and cookies.
 */
package com.taobao.tae.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.task.PayResultQueryTask;
import com.taobao.tae.sdk.task.TaobaoResultTask;
import com.taobao.tae.sdk.util2.JsonConverter;
import com.taobao.tae.sdk.util2.SdkHelper;
import com.taobao.tae.sdk.util2.SdkLog;
import com.taobao.tae.sdk.SessionCleaner;
import com.taobao.tae.sdk.TaobaoLauncher;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.webview.BaseWebViewActivity;

import java.util.List;

public class TradeWebViewActivity extends BaseWebViewActivity {

    private final static String TAG = TradeWebViewActivity.class.getSimpleName();

    public List<Long> itemIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taeWebView.setWebViewClient(new TradeWebViewClient(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (SdkLog.isDebugEnabled()) {
            SdkLog.logDebug(TAG, "remove cookies");
        }
        // Runs on every destroy, so the session and cookies are cleared after success, cancel and
        // error alike.
        SessionCleaner.clearSession();
        SessionCleaner.clearCookies();
    }

    /**
     * Only the "url" extra of a new intent is used, and it is loaded in the existing web view; an
     * intent without that extra changes nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra("url");
            if (url != null) {
                taeWebView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent means the pay page returned nothing, which is treated the same as a
        // user cancel.
        if (requestCode == RequestCode.OPEN_PAY) {
            if (data == null) { /* 支付页未返回结果，如用户按了返回键 */
                finishWithResultCode(ResultCode.USER_CANCEL);
                return;
            }
            String status = data.getStringExtra("resultStatus");
            String memo = data.getStringExtra("memo");
            if (SdkLog.isDebugEnabled()) {
                String action = data.getAction();
                String result = data.getStringExtra("result");
                String openTime = data.getStringExtra("openTime");
                String netError = data.getStringExtra("netError");
                SdkLog.logDebug(TAG, "action = [" + action
                        + "], resultStatus = " + status + ", memo = [" + memo
                        + "], result = [" + result + "],openTime = [" + openTime
                        + ", netError = [" + netError + "]");
            }
            // Status "9000" starts PayResultQueryTask instead of finishing here, "6001" maps to a
            // user cancel, and any other status shows the memo as a toast and finishes with
            // SYSTEM_EXCEPTION.
            if (TextUtils.equals("9000", status)) {
                //到达此处一定处于支付成功的状态
                new PayResultQueryTask(this).execute();
            } else if (TextUtils.equals("6001", status)) {
                finishWithResultCode(ResultCode.USER_CANCEL);
            } else {
                Toast.makeText(getApplicationContext(), memo, Toast.LENGTH_LONG).show();
                finishWithResultCode(ResultCode.SYSTEM_EXCEPTION);
            }
        } else if (requestCode == RequestCode.OPEN_H5_LOGIN) {
            // A successful login reloads the current page so the trade can continue under the new
            // login; any other result code ends the trade as a user cancel.
            if (resultCode == ResultCode.SUCCESS.code) {
                taeWebView.reload();
            } else {
                finishWithResultCode(ResultCode.USER_CANCEL);
            }
        } else if (requestCode == RequestCode.OPEN_TAOBAO) {
            // RESULT_OK hands the "result" extra and the web view to TaobaoResultTask, and
            // RESULT_CANCELED counts as a cancel; any other code is logged, and the Taobao launch
            // is reset and started again.
            if (resultCode == Activity.RESULT_OK) { /* 手淘里支付成功 */
                TaobaoResultTask task = new TaobaoResultTask(this, taeWebView);
                task.execute(data.getStringExtra("result"));
            } else if (resultCode == Activity.RESULT_CANCELED) { /* 用户取消了手淘的支付 */
                finishWithResultCode(ResultCode.USER_CANCEL);
            } else {/* 其他返回码：重新拉起手淘 */
                SdkLog.logError(TAG, "taobao return " + resultCode);
                TaobaoLauncher.reset();
                TaobaoLauncher.launch(this);
            }
        }
    }

    /**
     * Finishes with SUCCESS and puts the trade result, serialized to JSON, in the data intent.
     */
    public final void finishWithTradeResult(TradeResult tradeResult) {
        String result = JsonConverter.toJson(tradeResult);
        Intent intent = SdkHelper.createDataIntent(result);
        setResult(ResultCode.SUCCESS.code, intent);
        finish();
    }

    /**
     * Uses the code's number as the activity result and puts its message in the intent; the cancel
     * and error branches above all end here.
     */
    public final void finishWithResultCode(ResultCode rc) {
        Intent intent = SdkHelper.createMessageIntent(rc.message);
        setResult(rc.code, intent);
        finish();
    }
}
