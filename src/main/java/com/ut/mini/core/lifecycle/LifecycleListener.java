/*
 * Receives per-activity lifecycle callbacks alongside two app-wide events, so one implementation
 * can follow single screens as well as the whole app's visibility.
 */
package com.ut.mini.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public interface LifecycleListener {

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityDestroyed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    // app从后台回到前台
    void onForeground();

    // 最后一个activity停止1秒后，app进入后台
    void onBackground();
}
