/*
 * Builds the report form on the calling thread and posts it on a background thread to the gateway;
 * the caller never learns the outcome.
 */
package com.taobao.tae.sdk;

import com.taobao.tae.sdk.model.TaokeParams;
import com.taobao.tae.sdk.util2.HttpUtils;
import com.taobao.tae.sdk.util2.SdkLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an affiliate (taoke) visit of an item page to the RPC gateway, in the background; a
 * failed report is only logged and never stops the page.
 */
public class TaokeReporter {

    private static TaokeReporter instance;

    public static synchronized TaokeReporter getInstance() {
        if (instance == null) {
            instance = new TaokeReporter();
        }
        return instance;
    }

    public void report(Long itemId, String url, TaokeParams taokeParams) {
        final Map<String, String> form = new HashMap<String, String>();
        form.put("api", "tae.taoke.report");
        form.put("itemId", String.valueOf(itemId));
        form.put("url", url);
        // String.valueOf turns a null pid or unionId into the text "null" rather than failing.
        form.put("pid", String.valueOf(taokeParams.pid));
        form.put("unionId", String.valueOf(taokeParams.unionId));
        MainThreadExecutor.background(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpUtils.httpPost(form, ConfigManager.RPC_KEY_OF_RPC_HTTP_GATEWAY);
                } catch (RuntimeException e) {
                    SdkLog.logException(e);
                }
            }
        });
    }
}
