/*
 * Two independent static resets: one nulls the session UserSession holds, the other wipes every
 * WebView cookie; neither calls the other.
 */
package com.taobao.tae.sdk;

import android.webkit.CookieManager;

/**
 * Drops the signed-in session and the web pages' cookies.
 */
public class SessionCleaner {

    public static void clearSession() {
        UserSession.getInstance().session = null;
    }

    public static void clearCookies() {
        CookieManager.getInstance().removeAllCookie();
    }
}
