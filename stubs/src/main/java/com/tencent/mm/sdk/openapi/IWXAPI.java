// Stand-in for the WeChat open SDK (not served by any registry; a sign-in service, not rebuilt).
// It looks for the WeChat app among the installed packages; a version code below
// MIN_SUPPORTED_VERSION counts as too old for the API. Registered app ids and sent requests are
// kept in `registered` and `sent`; nothing leaves the device.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final int MIN_SUPPORTED_VERSION = 100;

    public static final List<String> registered = new ArrayList<>();
    public static final List<SendAuth.Req> sent = new ArrayList<>();

    private final Context context;

    IWXAPI(Context context, String appId) {
        this.context = context.getApplicationContext();
    }

    private PackageInfo wechat() {
        try {
            return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean isWXAppInstalled() {
        return wechat() != null;
    }

    public boolean isWXAppSupportAPI() {
        PackageInfo info = wechat();
        return info != null && info.versionCode >= MIN_SUPPORTED_VERSION;
    }

    public boolean registerApp(String appId) {
        if (!isWXAppInstalled()) return false;
        registered.add(appId);
        return true;
    }

    public boolean sendReq(SendAuth.Req req) {
        sent.add(req);
        return true;
    }
}
