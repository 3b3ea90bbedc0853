/*
 * Lazily created singleton that writes an event name to the debug log, adding the activity's
 * simple class name when an activity is given.
 */
package com.taobao.tae.sdk.core;

import android.app.Activity;

import com.taobao.tae.sdk.util2.SdkLog;

/**
 * Usage events such as "h5_login_success"; they go to the debug log.
 */
public class Tracker {

    private static final String TAG = Tracker.class.getSimpleName();

    private static Tracker instance;

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }

    public void track(String event, Activity activity) {
        // A null activity logs the bare event, such as "h5_login_success"; otherwise " in " and
        // the class name, for example LoginWebViewActivity, is appended.
        SdkLog.logDebug(TAG, event + (activity != null ? " in " + activity.getClass().getSimpleName() : ""));
    }
}
