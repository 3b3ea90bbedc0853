/*
 * Checks TradeLauncher.buy. A numeric item code opens /cm/snap/index.html with the extra
 * parameters and the cart action, stores the trade callback and reports the visit. An item code
 * that is not a number fails with ILLEGAL_PARAM and opens nothing.
 */
package com.taobao.tae.sdk.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.taobao.tae.sdk.TaeTestCase;
import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TaokeParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Collections;

public class TradeLauncherTest extends TaeTestCase {

    @Test
    public void buyOpensTheItemPageForTheCartAndReportsTheVisit() throws Exception {
        TradeLauncher.buy(activity, trade, "Item", "7", Collections.singletonMap("sku", "red"), new TaokeParams());
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Extra parameters follow the id, then action_tae=cart and from_tae=true, with #sku at the
        // end; the title extra is the item name passed in.
        String url = server.url() + "/cm/snap/index.html?id=7&sku=red&action_tae=cart&from_tae=true#sku";
        assertEquals(url, started.intent.getStringExtra("url"));
        assertEquals("Item", started.intent.getStringExtra("title"));
        assertEquals(RequestCode.OPEN_H5_TRADE, started.requestCode);
        assertSame(trade, CallbackContext.tradeProcessCallback);
        await(() -> server.taokeReports.size() == 1);
        // The report carries the exact URL that was opened.
        assertEquals(url, server.taokeReports.get(0).get("url"));
    }

    @Test
    public void buyWithAnItemCodeThatIsNoIdFailsWithIllegalParam() {
        // Null parameters and taoke still reach the id check; idle lets a failure posted to the
        // main looper arrive before the assertion.
        TradeLauncher.buy(activity, trade, "Item", "7x", null, null);
        idle();
        assertEquals(ResultCode.ILLEGAL_PARAM.code + " illegal param", calls.get(0));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
