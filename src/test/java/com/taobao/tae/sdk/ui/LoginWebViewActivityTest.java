/*
 * Drives the login activity under Robolectric, started on the login override URL with no stored
 * session. Each test takes the WebView and the Java object the activity registered as the
 * "TaeBridge" JavaScript interface. The test calls the bridge the way page script would, reads the
 * answer the activity sends back as a javascript: URL loaded into the WebView, and feeds URLs to
 * the WebViewClient to see which ones it intercepts. Leaving the login page finishes the activity
 * with SUCCESS or USER_CANCEL, depending on whether a bridge login succeeded first.
 */
package com.taobao.tae.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.SessionCleaner;
import com.taobao.tae.sdk.TaeTestCase;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.webview.TaeWebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginWebViewActivityTest extends TaeTestCase {

    private LoginWebViewActivity page;
    private WebView webView;
    private TaeWebView.Bridge bridge;

    @Before
    public void openLogin() {
        // Runs before the activity is built, because the result on leaving depends on whether a
        // session exists.
        SessionCleaner.clearSession();
        page = Robolectric.buildActivity(LoginWebViewActivity.class,
                new Intent().putExtra("url", ConfigManager.LOGIN_OVERRIDE_URL)).setup().get();
        // Assumes the activity's WebView is the first child of android.R.id.content.
        webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        bridge = (TaeWebView.Bridge) shadowOf(webView).getJavascriptInterface("TaeBridge");
    }

    /**
     * Waits until the last loaded URL is a javascript: call. If a reply is already loaded, this
     * returns at once, so a second call needs a different URL loaded in between.
     */
    private String reply() throws Exception {
        await(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * True means the client took the URL over. False means the WebView loads it itself.
     */
    private boolean navigate(String url) {
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    @Test
    public void bridgeLoginAnswersThePageAndLeavingTheLoginPageSucceeds() throws Exception {
        server.addUser("tok", "buyer");
        // The id 7 comes back as the callback's first argument, so the page can pair each reply
        // with its call.
        bridge.call(7, "loginByUsername", "tok");
        assertEquals("javascript:TaeBridgeCallback.onSuccess(7,'{\"code\":100,\"message\":\"success\","
                + "\"data\":\"buyer\"}')", reply());
        // URLs under the login override prefix stay in the WebView.
        assertFalse(navigate(ConfigManager.LOGIN_OVERRIDE_URL + "?step=2"));
        assertTrue(navigate(server.url() + "/"));
        assertTrue(page.isFinishing());
        assertEquals(ResultCode.SUCCESS.code, shadowOf(page).getResultCode());
    }

    @Test
    public void bridgeFailuresReachThePageAndLeavingUnsignedCancels() throws Exception {
        bridge.call(8, "loginByUsername", "forged");
        // Code 104 answers a token the server doesn't know. Both reply() calls return the same
        // loaded URL.
        assertTrue(reply(), reply().startsWith("javascript:TaeBridgeCallback.onFailure(8,'{\"code\":104,"));
        // Replaces the failure reply as the last loaded URL, so the next reply() waits for the
        // answer to call 9.
        webView.loadUrl(ConfigManager.LOGIN_OVERRIDE_URL);
        bridge.call(9, "dropTables", "x");
        assertEquals("javascript:TaeBridgeCallback.onFailure(9,'{\"code\":102,\"message\":\"illegal param\"}')",
                reply());
        assertTrue(navigate(server.url() + "/"));
        // No bridge login succeeded, so leaving the page counts as a cancel.
        assertEquals(ResultCode.USER_CANCEL.code, shadowOf(page).getResultCode());
    }
}
