/*
 * Counts started activities to tell listeners when the app comes to the foreground and, after a
 * one-second grace period with none started, when it goes to the background. It receives events
 * only once registered as the Application's activity lifecycle callbacks, and it forwards the
 * other callbacks to every listener unchanged. The started and stopped callbacks share the
 * counter, the wasStarted flag and the timer, and a start within the grace period cancels the
 * pending background notice.
 */
package com.ut.mini.core.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 监听app生命周期的变化
 * 感知app从前台到后台的过程
 * 感知app从后台到前台的过程
 */

@TargetApi(14)
public class AppForegroundMonitor implements  Application.ActivityLifecycleCallbacks {

    private static AppForegroundMonitor instance = null;

    private int activityCount = 0;
    /**
     * True between a foreground notice and the next background notice; it keeps quick activity
     * switches from reporting foreground again.
     */
    private boolean wasStarted = false;
    private Object timerLock = new Object();
    private Timer timer = null;
    private TimerTask backgroundTask;
    private List<LifecycleListener> listeners = new LinkedList<LifecycleListener>();
    private Object listenersLock = new Object();

    private AppForegroundMonitor(){

    }

    public static synchronized AppForegroundMonitor getInstance() {
        if (instance == null) {
            instance = new AppForegroundMonitor();
        }
        return instance;
    }

    public void addListener(LifecycleListener listener) {
        if (null != listener) {
            synchronized (listenersLock) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Listeners are called while the lock is held, in the order they were added.
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivityCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivityDestroyed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivityPaused(activity);
            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivityResumed(activity);
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivitySaveInstanceState(activity, outState);
            }
        }

    }

    private void cancelTimer() {
        synchronized (timerLock) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Cancelling first means a start during the grace period, such as moving between
        // activities, suppresses the pending background notice.
        cancelTimer();
        activityCount++;
        if (!wasStarted) {
            synchronized (listenersLock) {
                for (LifecycleListener listener : listeners) {
                    listener.onForeground();
                }
            }
        }
        wasStarted = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // Only the last stop schedules the check; it runs 1000 ms later unless a start cancels it.
        if (activityCount == 0) {
            cancelTimer();
            backgroundTask = new BackgroundCheckTask();
            timer = new Timer();
            timer.schedule(backgroundTask,1000);
        }
    }

    /**
     * Runs on the Timer's own thread, so onBackground listeners are called off the main thread.
     */
    private class BackgroundCheckTask extends TimerTask {

        @Override
        public void run() {
            // Cleared before notifying so the next start reports foreground.
            wasStarted = false;
            synchronized (listenersLock) {
                for (LifecycleListener listener : listeners) {
                    listener.onBackground();
                }
            }

        }

    }
}
