/*
 * Public entry points of the SDK, with asyncInit needed first. It stores the application context
 * that resource lookups and toasts use, loads the config and rewrites endpoint URLs through
 * pointAt. It then fetches, in the background, the RSA public key that UserSession.login later
 * needs. showCart and showTaokeItemDetail both park the caller's TradeProcessCallback and activity
 * in CallbackContext before starting a screen for a result, so the outcome arrives through the
 * host activity's onActivityResult.
 */
package com.taobao.tae.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TaokeParams;
import com.taobao.tae.sdk.trade.TradeLauncher;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.util2.HttpUtils;
import com.taobao.tae.sdk.util2.ResourceUtil;
import com.taobao.tae.sdk.util2.SdkHelper;
import com.taobao.tae.sdk.util2.SdkLog;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Map;

/**
 * The SDK's entry points for apps: start-up, the cart and an item's detail page.
 */
public class TaeSDK {

    private static final String TAG = TaeSDK.class.getSimpleName();

    /**
     * itemType value that selects the Tmall detail URL; any other value, not only 1, falls to the
     * Taobao URL.
     */
    public static final int ITEM_TYPE_TMALL = 2;

    /**
     * The X.509 RSA public key fetched from TB_CER_FETCH_URL; sign-in tokens are encrypted with it.
     */
    static volatile byte[] publicKey;

    /**
     * Fills the endpoint URLs, pointed at the server the setting names (system property
     * "tae.server", else string com_taobao_tae_sdk_server), then fetches the certificate in the
     * background and reports on the main thread.
     */
    public static void asyncInit(Context context, final InitResultCallback callback) {
        // Keeps the application context rather than the one passed in, so a static field never
        // holds an activity; ResourceUtil reads this field, so it must be set before the resource
        // lookup below.
        MainThreadExecutor.context = context.getApplicationContext();
        SdkLog.setDebugEnabled(SdkHelper.isDebuggable());
        // Must run before pointAt, which only rewrites the URL values present when it runs.
        ConfigManager.getInstance().init(ConfigManager.ONLINE_INDEX);
        // The system property wins over the string resource; when both are absent or empty,
        // pointAt leaves every URL as it is.
        pointAt(System.getProperty("tae.server",
                ResourceUtil.getStringResource("com_taobao_tae_sdk_server")));
        MainThreadExecutor.background(new Runnable() {
            @Override
            public void run() {
                try {
                    String cert = HttpUtils.httpGet(ConfigManager.TB_CER_FETCH_URL,
                            Collections.<String, String>emptyMap());
                    // Trimmed of surrounding whitespace before decoding; publicKey stays null
                    // until this line succeeds, and UserSession.login encrypts with whatever it
                    // holds.
                    publicKey = Base64.decode(cert.trim(), Base64.DEFAULT);
                    MainThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                } catch (Exception e) {
                    // Any failure, from the HTTP call or the decode, reaches callback.onFailure on
                    // the main thread through postFailure, and onSuccess is then never called.
                    MainThreadExecutor.postFailure(callback, e);
                }
            }
        });
    }

    /**
     * Replaces scheme and host of every endpoint URL with the given server, so that no call
     * leaves for the hosts ConfigManager names.
     */
    private static void pointAt(String server) {
        if (server == null || server.isEmpty()) {
            return;
        }
        try {
            for (Field field : ConfigManager.class.getFields()) {
                int mod = field.getModifiers();
                // Only public static non-final String fields are rewritten: getFields returns
                // public fields only, and a final field could not be set.
                if (field.getType() == String.class && Modifier.isStatic(mod) && !Modifier.isFinal(mod)) {
                    String url = (String) field.get(null);
                    if (url != null && url.startsWith("http")) {
                        field.set(null, server + url.replaceFirst("^https?://[^/]+", ""));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // Rethrown unchecked, so asyncInit fails on the calling thread before the background
            // fetch starts.
            throw new RuntimeException(e);
        }
        SdkLog.logDebug(TAG, "endpoints at " + server);
    }

    /**
     * Opens the cart; its result reaches the callback through CallbackContext.onActivityResult.
     */
    public static void showCart(Activity activity, TradeProcessCallback callback) {
        // Set before the screen starts because the result is routed through these static slots; a
        // second call replaces the earlier callback.
        CallbackContext.tradeProcessCallback = callback;
        CallbackContext.setActivity(activity);
        TradeLauncher.openCart(activity);
    }

    /**
     * Opens a Taobao (itemType 1) or Tmall (itemType 2) item page and reports the taoke visit; an
     * item id that is no number gives ILLEGAL_PARAM.
     */
    public static void showTaokeItemDetail(Activity activity, TradeProcessCallback callback,
                                           TaeWebViewUiSettings settings, String itemId, int itemType,
                                           Map<String, String> extParams, TaokeParams taokeParams) {
        // parseItemId gives null for an id that is no number; the failure is then posted and no
        // screen starts.
        Long id = ItemIdParser.getInstance().parseItemId(itemId);
        if (id == null) {
            SdkHelper.postFailure(callback, ResultCode.ILLEGAL_PARAM);
            return;
        }
        String url = String.format(itemType == ITEM_TYPE_TMALL
                ? ConfigManager.TMALL_ITEM_DETAIL_URL : ConfigManager.TB_ITEM_DETAIL_URL, id);
        if (extParams != null && !extParams.isEmpty()) {
            // Extra parameters are joined after an &, following the parameters the formatted
            // template already carries.
            url += "&" + HttpUtils.buildQuery(extParams);
        }
        if (taokeParams != null) {
            // Reported with the final URL, extra parameters included; the report runs in the
            // background and cannot block or fail the page.
            TaokeReporter.getInstance().report(id, url, taokeParams);
        }
        CallbackContext.tradeProcessCallback = callback;
        CallbackContext.setActivity(activity);
        Intent intent = new Intent(activity, TradeWebViewActivity.class);
        intent.putExtra("url", url);
        // The trade screen's outcome comes back to the host activity under OPEN_H5_TRADE.
        activity.startActivityForResult(intent, RequestCode.OPEN_H5_TRADE);
    }
}
