/*
 * Runs HttpUtils against the server from TaeTestCase. The test covers a GET with a parameter map,
 * a form POST to the RPC gateway, a failing openStream, and buildQuery's encoding and ordering.
 */
package com.taobao.tae.sdk.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.TaeException;
import com.taobao.tae.sdk.TaeTestCase;
import com.taobao.tae.sdk.constant.ResultCode;

import org.junit.Test;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpUtilsTest extends TaeTestCase {

    @Test
    public void getPostAndQueryWorkAndANon200StatusThrowsItsCode() {
        // The "?id=%s" template is cut off the URL, and httpGet appends id from the map instead.
        assertTrue(HttpUtils.httpGet(ConfigManager.TB_ITEM_DETAIL_URL.replace("?id=%s", ""),
                Collections.singletonMap("id", "5")).contains("<h1>Item 5</h1>"));
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("api", "tae.trade.payResult");
        form.put("itemIds", "3");
        assertEquals("{\"paidItemIds\":[],\"unpaidItemIds\":[3]}",
                HttpUtils.httpPost(form, ConfigManager.RPC_KEY_OF_RPC_HTTP_GATEWAY));
        try {
            // A path the server doesn't serve: a status other than 200 surfaces as a TaeException
            // with HTTP_REQUEST_EXCEPTION.
            HttpUtils.openStream(server.url() + "/missing");
            fail();
        } catch (TaeException e) {
            assertEquals(ResultCode.HTTP_REQUEST_EXCEPTION.code, e.code);
        }
        // LinkedHashMap keeps the order in which keys were put, so the query order is fixed. The
        // space becomes '+', '&' becomes %26, and '中' becomes its UTF-8 bytes.
        form.put("itemIds", "x y&中");
        assertEquals("api=tae.trade.payResult&itemIds=x+y%26%E4%B8%AD", HttpUtils.buildQuery(form));
    }
}
