/*
 * Trade outcome: onPaySuccess with the paid and unpaid item ids, else onFailure.
 */
package com.taobao.tae.sdk.callback;

import com.taobao.tae.sdk.model.TradeResult;

public interface TradeProcessCallback extends FailureCallback {

    void onPaySuccess(TradeResult tradeResult);
}
