/*
 * Exercises the trade activity, which shows TAE pages in a WebView and turns certain URLs and
 * activity results into its finishing result. Each test opens it on the cart URL. navigate asks
 * the WebViewClient whether it intercepts a URL. payApp returns from the payment app under
 * RequestCode.OPEN_PAY with a resultStatus and memo. finished polls until the activity is
 * finishing, then hands back its shadow for the result code and intent. Item ids taken from the
 * cashier URL are checked against the test server, which reports which of them are paid.
 */
package com.taobao.tae.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.TaeTestCase;
import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.constant.ResultCode;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class TradeWebViewActivityTest extends TaeTestCase {

    private TradeWebViewActivity page;
    private WebView webView;

    @Before
    public void openCart() {
        page = Robolectric.buildActivity(TradeWebViewActivity.class,
                new Intent().putExtra("url", ConfigManager.SHOW_CART_URL)).setup().get();
        webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    private boolean navigate(String url) {
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Some outcomes, such as the pay-result query, finish only after asynchronous work, so the
     * result is read only once isFinishing holds.
     */
    private ShadowActivity finished() throws Exception {
        await(page::isFinishing);
        return shadowOf(page);
    }

    /**
     * The memo is derived from the status, so the toast can be matched to it: status "4000" gives
     * "memo 4000".
     */
    private void payApp(String status) {
        page.onActivityResult(RequestCode.OPEN_PAY, Activity.RESULT_OK,
                new Intent().putExtra("resultStatus", status).putExtra("memo", "memo " + status));
    }

    @Test
    public void loadsItsUrlAndTheUrlOfANewIntent() {
        assertEquals(ConfigManager.SHOW_CART_URL, shadowOf(webView).getLastLoadedUrl());
        // The activity is not rebuilt; the same WebView loads the new intent's "url" extra.
        page.onNewIntent(new Intent().putExtra("url", server.url() + "/item.htm?id=9"));
        assertEquals(server.url() + "/item.htm?id=9", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void h5CashierThenDoubleCheckFinishesWithThePaidItems() throws Exception {
        // The cashier page still loads in the WebView, and its itemIds parameter "5,6" is parsed
        // into itemIds as [5, 6].
        assertFalse(navigate(ConfigManager.PAY_OVERRIDE_URL + "?itemIds=5,6"));
        assertEquals(Arrays.asList(5L, 6L), page.itemIds);
        // Only item 5 is marked paid, so the query later splits the ids into paid [5] and unpaid
        // [6].
        server.markPaid(5);
        // Intercepted, and it triggers the pay-result query whose JSON becomes the result intent's
        // "data" extra.
        assertTrue(navigate(ConfigManager.DOUBLE_CHECK_OVERRIDE_URL));
        assertEquals(ResultCode.SUCCESS.code, finished().getResultCode());
        assertEquals("{\"paidItemIds\":[5],\"unpaidItemIds\":[6]}",
                finished().getResultIntent().getStringExtra("data"));
    }

    @Test
    public void payAppSuccessForAnUnpaidItemFailsTheQuery() throws Exception {
        // Set directly, as the cashier URL would have set it, so the pay-app path has ids to
        // query.
        page.itemIds = Arrays.asList(7L);
        // Status 9000 takes the success path and queries the server, but item 7 was never marked
        // paid.
        payApp("9000");
        assertEquals(ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code, finished().getResultCode());
    }

    @Test
    public void payAppCancelAndErrorFinishTheTrade() throws Exception {
        payApp("6001");
        assertEquals(ResultCode.USER_CANCEL.code, finished().getResultCode());
        // Rebuilds page and webView on a fresh activity, because the first one is already
        // finishing.
        openCart();
        // Status 4000 gives SYSTEM_EXCEPTION with the message "system exception", and the memo is
        // shown as a toast.
        payApp("4000");
        assertEquals(ResultCode.SYSTEM_EXCEPTION.code, finished().getResultCode());
        assertEquals("system exception", finished().getResultIntent().getStringExtra("message"));
        assertEquals("memo 4000", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payAppClosedWithoutAResultIsACancel() throws Exception {
        // A cancelled return with a null data intent is still read as a cancel.
        page.onActivityResult(RequestCode.OPEN_PAY, Activity.RESULT_CANCELED, null);
        assertEquals(ResultCode.USER_CANCEL.code, finished().getResultCode());
    }

    @Test
    public void loginUrlStartsSignInAndItsResultsReloadThePage() throws Exception {
        // Intercepted, and the trade activity starts LoginWebViewActivity for a result instead of
        // loading the URL.
        assertTrue(navigate(ConfigManager.LOGIN_OVERRIDE_URL + "?redirect=cart"));
        IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginWebViewActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(RequestCode.OPEN_H5_LOGIN, login.requestCode);

        // A successful H5 login reloads the page once.
        page.onActivityResult(RequestCode.OPEN_H5_LOGIN, ResultCode.SUCCESS.code, null);
        server.addUser("code-2", "buyer");
        // The "result" extra carries a code that the server now knows. It is exchanged for a
        // session and the page reloads again, so two reloads are expected.
        page.onActivityResult(RequestCode.OPEN_TAOBAO, Activity.RESULT_OK, new Intent().putExtra("result", "code-2"));
        await(() -> shadowOf(webView).getReloadInvocations() == 2);
        // A cancelled login ends the trade itself as USER_CANCEL.
        page.onActivityResult(RequestCode.OPEN_H5_LOGIN, Activity.RESULT_CANCELED, null);
        assertEquals(ResultCode.USER_CANCEL.code, finished().getResultCode());
    }
}
