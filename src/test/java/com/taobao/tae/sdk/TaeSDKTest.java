/*
 * Tests TaeSDK entry points against the TaeServer that TaeTestCase starts and initialises the SDK
 * with before each test. Page-opening calls are checked through the activity Robolectric records
 * as started for result. Taoke visit reports are checked on the server once background work has
 * posted back. Failures show up as the strings the shared trade callback adds to calls.
 */
package com.taobao.tae.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TaokeParams;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;
import java.util.Collections;

public class TaeSDKTest extends TaeTestCase {

    @Test
    public void initPointsEveryEndpointAtTheServerAndFetchesItsKey() throws Exception {
        // A successful init has already fetched the server's public key into this static field.
        assertNotNull(TaeSDK.publicKey);
        // Reads each public ConfigManager field statically. Every string value starting with http
        // must lie under the server URL, so after init with the tae.server property no endpoint
        // points elsewhere.
        for (Field field : ConfigManager.class.getFields()) {
            Object value = field.get(null);
            if (value instanceof String && ((String) value).startsWith("http")) {
                assertTrue(field.getName() + " " + value, ((String) value).startsWith(server.url() + "/"));
            }
        }
    }

    @Test
    public void initReportsFailureWhenTheServerIsDown() throws Exception {
        // With the server gone, a second init must call onFailure with SYSTEM_EXCEPTION. calls is
        // empty at this point because startServer removed its init entry.
        server.stop();
        TaeSDK.asyncInit(RuntimeEnvironment.getApplication(), new InitResultCallback() {
            public void onSuccess() { calls.add("init"); }
            public void onFailure(int code, String message) { calls.add("failed " + code); }
        });
        await(() -> !calls.isEmpty());
        assertEquals("failed " + ResultCode.SYSTEM_EXCEPTION.code, calls.get(0));
    }

    @Test
    public void showCartOpensTheCartPageUnderItsTitle() {
        // The cart page opens in TradeWebViewActivity with the OPEN_H5_TRADE request code. trade
        // is stored in CallbackContext so that onActivityResult can deliver the trade result
        // later.
        TaeSDK.showCart(activity, trade);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TradeWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(RequestCode.OPEN_H5_TRADE, started.requestCode);
        assertEquals(server.url() + "/awp/base/bag.htm", started.intent.getStringExtra("url"));
        assertEquals("购物车", started.intent.getStringExtra("title"));
        assertSame(trade, CallbackContext.tradeProcessCallback);
    }

    @Test
    public void showTaokeItemDetailOpensTheItemPageByTypeAndReportsTheVisit() throws Exception {
        TaokeParams taoke = new TaokeParams();
        taoke.pid = "mm_1";
        // Type 2 opens /item.htm with the id, followed by the extra parameters. Type 1 below, with
        // no settings, parameters or taoke, opens /cm/snap/index.html. The first call sends a
        // taoke report carrying the itemId, the pid and the exact URL opened.
        TaeSDK.showTaokeItemDetail(activity, trade, new TaeWebViewUiSettings(), "42", 2,
                Collections.singletonMap("from", "app"), taoke);
        String url = shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("url");
        assertEquals(server.url() + "/item.htm?id=42&from=app", url);
        // The report goes out in the background, so the test waits for it instead of asserting at
        // once.
        await(() -> server.taokeReports.size() == 1);
        assertEquals("42", server.taokeReports.get(0).get("itemId"));
        assertEquals("mm_1", server.taokeReports.get(0).get("pid"));
        assertEquals(url, server.taokeReports.get(0).get("url"));

        TaeSDK.showTaokeItemDetail(activity, trade, null, "43", 1, null, null);
        assertEquals(server.url() + "/cm/snap/index.html?id=43",
                shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("url"));
    }

    @Test
    public void showTaokeItemDetailRejectsAnItemIdThatIsNoNumber() {
        // A non-numeric item id fails through trade's onFailure with ILLEGAL_PARAM, and no page
        // opens. idle runs the main looper so that a posted failure arrives before the assertion.
        TaeSDK.showTaokeItemDetail(activity, trade, null, "abc", 1, null, new TaokeParams());
        idle();
        assertEquals(ResultCode.ILLEGAL_PARAM.code + " illegal param", calls.get(0));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
