/*
 * Checks TaeApplication's static activity stack. Finishing an activity that was never pushed
 * leaves it running, while finishAllActivities finishes every pushed activity.
 */
package com.taobao.tae.sdk.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaeApplicationTest {

    @Test
    public void finishesTheActivitiesOnItsStackOnlyOnceOneWasPushed() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Activity b = Robolectric.buildActivity(Activity.class).setup().get();
        // a is not on the stack yet, so finishActivity must leave it unfinished.
        TaeApplication.finishActivity(a);
        assertFalse(a.isFinishing());
        TaeApplication.pushActivity(a);
        TaeApplication.pushActivity(b);
        TaeApplication.finishAllActivities();
        assertTrue(a.isFinishing() && b.isFinishing());
    }
}
