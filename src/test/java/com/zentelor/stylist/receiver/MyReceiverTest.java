/*
 * Sends JPush broadcasts to the app through the Robolectric application. A registration-id
 * broadcast must store the id under "reg_id" in SharePreUtils. A notification-opened broadcast
 * must start WelcomeActivity. idle runs the main looper after each send so that the receiver has
 * handled the broadcast before the asserts.
 */
package com.zentelor.stylist.receiver;

import static com.zentelor.stylist.StandIns.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zentelor.stylist.ui.welcome.WelcomeActivity;
import com.zentelor.stylist.utils.SharePreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** JPush broadcasts: the registration id is stored for login to send; an opened notification starts the app. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    @Test
    public void storesTheRegistrationIdAndOpensTheAppOnANotificationTap() {
        Application app = RuntimeEnvironment.getApplication();
        // The registration id travels as a string extra under
        // JPushInterface.EXTRA_REGISTRATION_ID.
        app.sendBroadcast(jpush(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-7"));
        idle();
        assertEquals("reg-7", SharePreUtils.getString(app, "reg_id"));

        app.sendBroadcast(jpush(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 3));
        idle();
        // getNextStartedActivity returns the oldest start not yet read, so this is the start
        // caused by the opened notification.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Every broadcast in this test carries the app's package name as its category.
     */
    private static Intent jpush(String action) {
        return new Intent(action).addCategory("com.zentelor.stylist");
    }
}
