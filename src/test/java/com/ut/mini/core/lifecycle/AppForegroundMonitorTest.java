/*
 * Checks AppForegroundMonitor registered as the application's lifecycle callbacks. It forwards
 * create, resume and pause events to its listeners. It reports foreground only when the first
 * activity starts, and background only some time after the last one stops. The listener records
 * each event in a list and releases a semaphore on background, so the test can wait for that late
 * report with real-time timeouts.
 */
package com.ut.mini.core.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppForegroundMonitorTest {
    /**
     * Synchronized, as events may be added from a thread other than the test's.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Starts with no permits, so each tryAcquire succeeds only after an onBackground.
     */
    private final Semaphore background = new Semaphore(0);

    @Test
    public void foregroundOnFirstStartBackgroundASecondAfterLastStop() throws Exception {
        AppForegroundMonitor monitor = AppForegroundMonitor.getInstance();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(monitor);
        monitor.addListener(new LifecycleListener() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { events.add("created"); }
            public void onActivityDestroyed(Activity activity) { events.add("destroyed"); }
            public void onActivityPaused(Activity activity) { events.add("paused"); }
            public void onActivityResumed(Activity activity) { events.add("resumed"); }
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { events.add("saved"); }
            public void onForeground() { events.add("foreground"); }
            public void onBackground() { events.add("background"); background.release(); }
        });

        // Two activities started: the event list shows foreground only for the first.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Stopping both leaves nothing started, and only after the second stop does the delayed
        // background come.
        first.pause().stop();
        second.pause().stop();
        // Gives the delayed background report up to three seconds of real time.
        assertTrue(background.tryAcquire(3, TimeUnit.SECONDS));

        // started again within the second: neither background nor a second foreground
        ActivityController<Activity> third = Robolectric.buildActivity(Activity.class).setup();
        third.pause().stop();
        // This fourth activity is left started, so nothing should report background afterwards.
        Robolectric.buildActivity(Activity.class).setup();
        // Waiting 1.5 s outlasts the delay, so getting no permit shows the background report did
        // not come.
        assertFalse(background.tryAcquire(1500, TimeUnit.MILLISECONDS));
        // Third's start brings foreground again after the earlier background. Fourth starts right
        // after third stops, with no foreground and no background between.
        assertEquals(Arrays.asList("created", "foreground", "resumed", "created", "resumed", "paused", "paused",
                "background", "created", "foreground", "resumed", "paused", "created", "resumed"), events);
    }
}
