/*
 * Runs BuyNowTask directly on the test thread against the server TaeTestCase sets up. It checks
 * the page opened, the stored trade callback and the taoke report, and that a missing pid or item
 * id fails with ILLEGAL_PARAM.
 */
package com.taobao.tae.sdk.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.taobao.tae.sdk.TaeTestCase;
import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TaokeParams;

import org.junit.Test;

public class BuyNowTaskTest extends TaeTestCase {

    private static TaokeParams pid(String pid) {
        TaokeParams taoke = new TaokeParams();
        taoke.pid = pid;
        return taoke;
    }

    @Test
    public void buyNowOpensTheItemPageToBuyAndReportsTheVisit() throws Exception {
        new BuyNowTask(activity, trade, "Item", "8", null, pid("mm_3")).run();
        // action_tae=buy and the #sku fragment set this flow apart from TradeLauncher.buy, whose
        // URL carries action_tae=cart.
        String url = server.url() + "/cm/snap/index.html?id=8&action_tae=buy&from_tae=true#sku";
        assertEquals(url, shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("url"));
        assertSame(trade, CallbackContext.tradeProcessCallback);
        await(() -> server.taokeReports.size() == 1);
        assertEquals("mm_3", server.taokeReports.get(0).get("pid"));
    }

    @Test
    public void buyNowNeedsAPidAndAnItemId() {
        // Cleared first, so the null check below proves the failed tasks never stored trade.
        CallbackContext.tradeProcessCallback = null;
        // An empty pid and a null item id each fail once, and idle lets both posted failures
        // arrive before the assertion.
        new BuyNowTask(activity, trade, "Item", "8", null, pid("")).run();
        new BuyNowTask(activity, trade, "Item", null, null, pid("mm_3")).run();
        idle();
        String illegal = ResultCode.ILLEGAL_PARAM.code + " illegal param";
        assertEquals("[" + illegal + ", " + illegal + "]", calls.toString());
        assertNull(CallbackContext.tradeProcessCallback);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
