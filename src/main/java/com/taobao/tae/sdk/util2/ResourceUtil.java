/*
 * Resolves resource names at runtime through getIdentifier against the host app's package, using
 * the context asyncInit stored.
 */
package com.taobao.tae.sdk.util2;

import android.content.Context;

import com.taobao.tae.sdk.MainThreadExecutor;

/**
 * Looks the SDK's resources up by name in the host app, which holds them.
 */
public final class ResourceUtil {

    /**
     * The string's text, or null when the app holds no string of that name.
     */
    public static String getStringResource(String name) {
        Context context = MainThreadExecutor.context;
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when no resource of that name exists, hence the null.
        return id == 0 ? null : context.getString(id);
    }
}
