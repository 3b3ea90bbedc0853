/*
 * Keeps the running application as a static instance, along with a shared static stack of
 * activities that callers push onto and later finish, either one at a time or all at once.
 */
package com.taobao.tae.sdk.application;

import android.app.Activity;
import android.app.Application;

import java.util.Stack;

public class TaeApplication extends Application {

    public static TaeApplication instance;

    private static Stack<Activity> activityStack;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only when the application is created, so getInstance returns null before onCreate
        // has run.
        instance = this;
    }

    public static TaeApplication getInstance() {
        return instance;
    }

    /**
     * 将Activity加入到Activity 集合中
     *
     * @param activity
     */
    public static void pushActivity(Activity activity) {
        if (activityStack == null) {
            // Created lazily on the first push.
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * finish activities in stack
     */
    public static void finishAllActivities() {
        try {
            for (int i = 0, size = activityStack.size(); i < size; i++) {
                if (null != activityStack.get(i)) {
                    activityStack.get(i).finish();
                }
            }
            activityStack.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void finishActivity(Activity activity) {
        // If nothing has been pushed yet, the stack is null and the given activity is neither
        // removed nor finished.
        if (activityStack != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }
}
