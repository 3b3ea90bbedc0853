/*
 * Reads the item ids the pay URL left on the activity and queries the pay result on a background
 * thread. It then decides, on the main thread, how the trade activity finishes.
 */
package com.taobao.tae.sdk.task;

import com.taobao.tae.sdk.MainThreadExecutor;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.trade.TradeService;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.util2.SdkLog;

import java.util.List;

/**
 * After the pay app reports success, asks the server whether the activity's items are paid; the
 * activity finishes with the TradeResult, or with QUERY_ORDER_RESULT_EXCEPTION when the query
 * fails or finds nothing paid.
 */
public class PayResultQueryTask {

    private final TradeWebViewActivity activity;

    public PayResultQueryTask(TradeWebViewActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        // Captured on the calling thread before the background hop; TradeWebViewClient fills this
        // list when it intercepts a pay URL.
        final List<Long> itemIds = activity.itemIds;
        MainThreadExecutor.background(new Runnable() {
            @Override
            public void run() {
                TradeResult result = null;
                // A failed query is only logged; result stays null, which leads to the failure
                // finish.
                try {
                    result = TradeService.getInstance().queryPayResult(itemIds);
                } catch (RuntimeException e) {
                    SdkLog.logException(e);
                }
                // Example: paidItemIds [1] finishes with the result even when unpaidItemIds is not
                // empty; a null result, a null or empty paid list, or a failed query all count as
                // not paid.
                final TradeResult paid = result != null && result.paidItemIds != null
                        && !result.paidItemIds.isEmpty() ? result : null;
                // The activity is finished on the main thread, hence the post.
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (paid != null) {
                            activity.finishWithTradeResult(paid);
                        } else {
                            activity.finishWithResultCode(ResultCode.QUERY_ORDER_RESULT_EXCEPTION);
                        }
                    }
                });
            }
        });
    }
}
