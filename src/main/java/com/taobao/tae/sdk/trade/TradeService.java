/*
 * Lazily created singleton for trade RPCs; queryPayResult posts a form to the gateway and lets
 * Gson map the JSON reply onto TradeResult.
 */
package com.taobao.tae.sdk.trade;

import android.text.TextUtils;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.util2.HttpUtils;
import com.taobao.tae.sdk.util2.JsonConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Trade calls to the RPC gateway.
 */
public class TradeService {

    private static TradeService instance;

    public static synchronized TradeService getInstance() {
        if (instance == null) {
            instance = new TradeService();
        }
        return instance;
    }

    /**
     * Asks which of the items are paid; blocks, so it runs off the main thread.
     */
    public TradeResult queryPayResult(List<Long> itemIds) {
        Map<String, String> form = new HashMap<String, String>();
        form.put("api", "tae.trade.payResult");
        // Ids are joined by commas, so [11, 12] becomes "11,12" and an empty list sends an empty
        // string.
        form.put("itemIds", TextUtils.join(",", itemIds));
        // Nothing is caught here; callers such as PayResultQueryTask handle failures.
        return JsonConverter.fromJson(HttpUtils.httpPost(form, ConfigManager.RPC_KEY_OF_RPC_HTTP_GATEWAY),
                TradeResult.class);
    }
}
