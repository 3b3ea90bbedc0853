/*
 * Runs a buy-now request: it checks the taoke parameters, builds an item detail URL from the item
 * code, reports the taoke info, then opens the trade web screen for a result. Failures go to the
 * callback through SdkHelper. The trade outcome arrives later via CallbackContext under the
 * OPEN_H5_TRADE request code.
 */
package com.taobao.tae.sdk.purchase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.ItemIdParser;
import com.taobao.tae.sdk.TaokeReporter;
import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TaokeParams;
import com.taobao.tae.sdk.trade.TradeService;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.util2.HttpUtils;
import com.taobao.tae.sdk.util2.SdkHelper;

import java.util.Map;

final class BuyNowTask implements Runnable {

    final Activity activity;

    final TradeProcessCallback tradeProcessCallback;

    final String title;

    final String itemCode;

    final Map<String, String> extParams;

    final TaokeParams taokeParams;

    BuyNowTask(Activity activity, TradeProcessCallback tradeProcessCallback,
               String title, String itemCode, Map<String, String> extParams,
               TaokeParams taokeParams) {
        this.activity = activity;
        this.tradeProcessCallback = tradeProcessCallback;
        this.title = title;
        this.itemCode = itemCode;
        this.extParams = extParams;
        this.taokeParams = taokeParams;
    }

    @Override
    public final void run() {
        TradeService.getInstance();
        // buying through this task requires a taoke pid
        if (taokeParams == null || TextUtils.isEmpty(taokeParams.pid)) {
            SdkHelper.postFailure(tradeProcessCallback, ResultCode.ILLEGAL_PARAM);
            return;
        }
        String url = null;
        if (itemCode != null) {
            Long itemId = ItemIdParser.getInstance().parseItemId(itemCode);
            if (itemId != null) {
                // A null extParams gives an empty query, so nothing is joined with "&" to the
                // formatted URL.
                String query = extParams != null ? HttpUtils.buildQuery(extParams) : "";
                // The detail URL is marked with action_tae=buy and from_tae=true and given the
                // "sku" fragment; TradeLauncher.buy builds the same URL with action_tae=cart.
                url = Uri.parse(String.format(ConfigManager.TB_ITEM_DETAIL_URL, itemId) + (query.isEmpty() ? "" : "&" + query))
                        .buildUpon()
                        .appendQueryParameter("action_tae", "buy")
                        .appendQueryParameter("from_tae", "true")
                        .fragment("sku").build().toString();
            }
        }
        // Reached when itemCode is null or cannot be parsed into an item id.
        if (url == null) {
            SdkHelper.postFailure(tradeProcessCallback, ResultCode.ILLEGAL_PARAM);
            return;
        }
        if (taokeParams != null) {
            Long itemId = ItemIdParser.getInstance().parseItemId(itemCode);
            if (itemId != null) {
                TaokeReporter.getInstance().report(itemId, url, taokeParams);
            }
        }
        // Registered only after every check passes, right before launching, so a rejected request
        // leaves any earlier callback in place.
        CallbackContext.tradeProcessCallback = tradeProcessCallback;
        Intent intent = new Intent(activity, TradeWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // The callback fires only when CallbackContext.onActivityResult is given this request
        // code's result.
        activity.startActivityForResult(intent, RequestCode.OPEN_H5_TRADE);
    }

}
