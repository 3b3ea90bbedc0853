/*
 * Checks each URL a trade page navigates to against ConfigManager prefixes in a fixed order. A URL
 * handled natively returns true so the web view does not load it; any other URL returns false and
 * loads. Pay URLs also record their item ids on the activity, which PayResultQueryTask reads after
 * the pay app returns.
 */
package com.taobao.tae.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.SessionCleaner;
import com.taobao.tae.sdk.TaobaoLauncher;
import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.task.PayResultQueryTask;
import com.taobao.tae.sdk.util2.SdkHelper;
import com.taobao.tae.sdk.webview.BaseWebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes over the trade pages' special URLs: a pay URL goes to the pay app when one is installed
 * (else the H5 cashier loads), the double-check URL queries the pay result, and the login and
 * sign-fail URLs start a sign-in.
 */
final class TradeWebViewClient extends BaseWebViewClient {

    static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    final TradeWebViewActivity activity;

    TradeWebViewClient(TradeWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (startsWith(url, ConfigManager.PAY_OVERRIDE_URL, ConfigManager.TMALL_PAY_OVERRIDE_URL,
                ConfigManager.BATCH_PAY_OVERRIDE_URL, ConfigManager.TMALL_BATCH_PAY_OVERRIDE_URL)) {
            // Recorded before the pay app check, so the ids are stored even when the page falls
            // back to the H5 cashier.
            activity.itemIds = parseIds(Uri.parse(url).getQueryParameter("itemIds"));
            Intent pay = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            pay.setPackage(ALIPAY_PACKAGE);
            if (!SdkHelper.canResolveIntent(pay)) {
                return false;
            }
            activity.startActivityForResult(pay, RequestCode.OPEN_PAY);
            return true;
        }
        // The double-check URL starts the pay-result query, which then finishes the activity.
        if (url.startsWith(ConfigManager.DOUBLE_CHECK_OVERRIDE_URL)) {
            new PayResultQueryTask(activity).execute();
            return true;
        }
        if (url.startsWith(ConfigManager.SESSION_EXCEPTION_OVERRIDE_URL)) {
            // The session is dropped first, so the new sign-in starts from no session.
            SessionCleaner.clearSession();
            TaobaoLauncher.launch(activity);
            return true;
        }
        if (url.startsWith(ConfigManager.LOGIN_OVERRIDE_URL)) {
            TaobaoLauncher.launch(activity);
            return true;
        }
        return false;
    }

    /**
     * True when any prefix matches; with no prefixes it returns false.
     */
    private static boolean startsWith(String url, String... prefixes) {
        for (String prefix : prefixes) {
            if (url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static List<Long> parseIds(String ids) {
        List<Long> list = new ArrayList<Long>();
        if (ids != null) {
            // Example: "11, x,12" gives [11, 12], with spaces trimmed and non-numeric parts
            // dropped.
            for (String id : ids.split(",")) {
                try {
                    list.add(Long.valueOf(id.trim()));
                } catch (NumberFormatException e) {
                    // not an item id: left out
                }
            }
        }
        // The list is empty when the query parameter is absent.
        return list;
    }
}
