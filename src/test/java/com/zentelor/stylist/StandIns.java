package com.zentelor.stylist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.zentelor.stylist.utils.net.Retrofit;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import standin.app.AppServer;

/**
 * For tests of the app's jobs, as {@code @Rule public final StandIns standIns = new StandIns();}:
 * each test gets the app server stand-in on a free loopback port, with stylist.api pointing at it;
 * afterwards the server stops and the client stand-ins' static state is cleared.
 */
public class StandIns extends ExternalResource {
    public AppServer server;

    @Override
    protected void before() throws IOException {
        server = new AppServer(0);
        System.setProperty(Retrofit.BASE_URL_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(Retrofit.BASE_URL_PROPERTY);
        IWXAPI.registered.clear();
        IWXAPI.sent.clear();
        JPushInterface.initialized = null;
    }

    /** Runs the main looper until the condition holds: Retrofit answers on its own thread and posts its callback there. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view and lets the main looper run (the click's debounce is lifted there). */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the next activity the screen started. */
    public static String next(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
