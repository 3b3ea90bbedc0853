/*
 * Holds the current session in a volatile field that getUserNick reads and SessionCleaner clears.
 * login encrypts the token, posts it and parses the reply into an InternalSession. It then stores
 * the session, sets the sid cookie for the trade pages and reports the nick. Every step runs on
 * one background thread, and only the callback hops to the main thread.
 */
package com.taobao.tae.sdk;

import android.util.Base64;
import android.webkit.CookieManager;

import com.taobao.tae.sdk.callback.LoginCallback;
import com.taobao.tae.sdk.model.InternalSession;
import com.taobao.tae.sdk.util2.HttpUtils;
import com.taobao.tae.sdk.util2.JsonConverter;
import com.taobao.tae.sdk.util2.SdkHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in Taobao user. A sign-in token (from the Taobao app or the H5 login page) is traded
 * for a session at the sid service; the token travels RSA-encrypted with the key fetched at init.
 */
public class UserSession {

    private static UserSession instance;

    /**
     * Null when signed out; written from the background login thread and read from the main
     * thread, hence volatile.
     */
    volatile InternalSession session;

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public String getUserNick() {
        // Copied to a local so a concurrent clear cannot turn it null between the check and the
        // read.
        InternalSession current = session;
        return current != null && current.user != null ? current.user.nick : null;
    }

    /**
     * Signs in on a background thread; the callback runs on the main thread.
     */
    public void login(final String token, final LoginCallback callback) {
        MainThreadExecutor.background(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> form = new HashMap<String, String>();
                    // Encrypts with the key asyncInit fetched, so init must have succeeded before
                    // any sign-in.
                    byte[] secret = SdkHelper.rsaEncrypt(token.getBytes("UTF-8"), TaeSDK.publicKey);
                    form.put("token", Base64.encodeToString(secret, Base64.NO_WRAP));
                    InternalSession signedIn = JsonConverter.fromJson(
                            HttpUtils.httpPost(form, ConfigManager.RPC_KEY_OF_SID_FETCH_URL),
                            InternalSession.class);
                    // Stored before the cookie and the nick lookup, so getUserNick below reads
                    // this new session.
                    session = signedIn;
                    // the trade pages read the session from this cookie
                    CookieManager.getInstance().setCookie(ConfigManager.SHOW_CART_URL, "sid=" + signedIn.sid);
                    // Read on the background thread so the main-thread callback receives a plain
                    // value.
                    final String nick = getUserNick();
                    MainThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(nick);
                        }
                    });
                } catch (Exception e) {
                    MainThreadExecutor.postFailure(callback, e);
                }
            }
        });
    }
}
