/*
 * Chooses how sign-in starts and counts app launches in a static counter shared by the whole
 * process. After MAX_LAUNCHES app attempts, every later launch opens the H5 page until reset is
 * called. The singleton instance only forwards retryLogin to the static launch.
 */
package com.taobao.tae.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.taobao.tae.sdk.constant.RequestCode;
import com.taobao.tae.sdk.ui.LoginWebViewActivity;
import com.taobao.tae.sdk.util2.SdkHelper;

/**
 * Starts the sign-in: in the Taobao app under OPEN_TAOBAO (its result carries the token in the
 * extra "result"), or, without that app or after MAX_LAUNCHES tries, on the H5 login page under
 * OPEN_H5_LOGIN.
 */
public class TaobaoLauncher {

    static final String TAOBAO_PACKAGE = "com.taobao.taobao";

    static final int MAX_LAUNCHES = 2;

    /**
     * App launches since the last reset; only the app path increments it.
     */
    private static int launches;

    private static TaobaoLauncher instance;

    public static synchronized TaobaoLauncher getInstance() {
        if (instance == null) {
            instance = new TaobaoLauncher();
        }
        return instance;
    }

    /**
     * Gives the Taobao app its full number of tries again.
     */
    public static void reset() {
        launches = 0;
    }

    public static void launch(Activity activity) {
        // The app key lives outside this SDK part; the app's package name stands in for it.
        Intent app = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format(ConfigManager.AUTHORIZE_URL, activity.getPackageName())));
        app.setPackage(TAOBAO_PACKAGE);
        // Example: with MAX_LAUNCHES 2 and the app installed, the first two calls open the app and
        // the third opens the H5 page; without the app the counter never grows.
        if (launches < MAX_LAUNCHES && SdkHelper.canResolveIntent(app)) {
            launches++;
            activity.startActivityForResult(app, RequestCode.OPEN_TAOBAO);
        } else {
            Intent h5 = new Intent(activity, LoginWebViewActivity.class);
            h5.putExtra("url", ConfigManager.LOGIN_OVERRIDE_URL);
            activity.startActivityForResult(h5, RequestCode.OPEN_H5_LOGIN);
        }
    }

    public void retryLogin(Activity activity) {
        launch(activity);
    }
}
