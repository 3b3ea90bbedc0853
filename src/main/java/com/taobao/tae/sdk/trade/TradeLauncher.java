/*
 * Opens Taobao trade pages in TradeWebViewActivity: either the cart page or an item detail page
 * set up for adding to the cart. Both start the screen with the OPEN_H5_TRADE request code. Their
 * results therefore go through CallbackContext.onActivityResult, which delivers them to whatever
 * trade callback is stored there at that time.
 */
package com.taobao.tae.sdk.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.ItemIdParser;
import com.taobao.tae.sdk.TaokeReporter;
import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TaokeParams;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.util2.HttpUtils;
import com.taobao.tae.sdk.util2.ResourceUtil;
import com.taobao.tae.sdk.util2.SdkHelper;

import java.util.Map;

public class TradeLauncher {

    public static final String TAG = TradeLauncher.class.getSimpleName();

    private static TradeLauncher instance = null;

    /**
     * Lazily creates the single instance under the class lock; the public entry points are static
     * and do not use it.
     */
    public static synchronized TradeLauncher getInstance() {
        if (instance == null) {
            instance = new TradeLauncher();
        }
        return instance;
    }

    private TradeLauncher() {
    }


    /**
     * 打开购物车<br/>
     *
     * @param activity
     */
    public static void openCart(Activity activity) {
        // No trade callback is stored here, so CallbackContext reports the cart screen's result
        // only if an earlier call left one registered.
        Intent intent = new Intent(activity, TradeWebViewActivity.class);
        intent.putExtra("url",
                ConfigManager.SHOW_CART_URL);
        intent.putExtra("title",
                ResourceUtil.getStringResource("com_taobao_tae_sdk_order_title"));
        activity.startActivityForResult(intent, RequestCode.OPEN_H5_TRADE);
    }

    /**
     * 打开商品详情页并加入购物车<br/>
     * 如果商品id无法解析，返回参数错误<br/>
     * 如果taokeParams不为null，则上报淘客信息<br/>
     *
     * @param activity
     * @param tradeProcessCallback
     * @param title
     * @param itemCode
     * @param extParams
     * @param taokeParams
     */
    public static void buy(final Activity activity,
                           final TradeProcessCallback tradeProcessCallback, String title,
                           String itemCode, Map<String, String> extParams,
                           TaokeParams taokeParams) {
        // Stored before the item code is checked, so after a parse failure the callback stays
        // registered until the next onActivityResult clears it.
        CallbackContext.tradeProcessCallback = tradeProcessCallback;
        String url = null;
        if (itemCode != null) {
            Long itemId = ItemIdParser.getInstance().parseItemId(itemCode);
            if (itemId != null) {
                String query = extParams != null ? HttpUtils.buildQuery(extParams) : "";
                // Example: for item id 123 with extParams, the formatted detail URL is followed by
                // "&" and the built query, then action_tae=cart and from_tae=true are appended and
                // the fragment becomes "sku".
                url = Uri.parse(String.format(ConfigManager.TB_ITEM_DETAIL_URL, itemId) + (query.isEmpty() ? "" : "&" + query))
                        .buildUpon()
                        .appendQueryParameter("action_tae", "cart")
                        .appendQueryParameter("from_tae", "true")
                        .fragment("sku").build().toString();
            }
        }
        if (url == null) {
            SdkHelper.postFailure(tradeProcessCallback, ResultCode.ILLEGAL_PARAM);
            return;
        }
        // Unlike BuyNowTask, no pid is required here; taoke info is reported only when taokeParams
        // is given and the item id parses.
        if (taokeParams != null) {
            Long itemId = ItemIdParser.getInstance().parseItemId(itemCode);
            if (itemId != null) {
                TaokeReporter.getInstance().report(itemId, url, taokeParams);
            }
        }
        Intent intent = new Intent(activity, TradeWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, RequestCode.OPEN_H5_TRADE);
    }

}
