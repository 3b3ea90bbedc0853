package com.zentelor.stylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

import com.zentelor.stylist.utils.net.Retrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.app.AppServer;
import standin.tae.TaeServer;

/**
 * The start command (not a test; surefire's default includes skip it):
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.login=true] [-Dstart.activity=CLASS]
 * Starts the stand-in servers, launches the manifest's launcher intent (or the given activity),
 * lets the app run past the splash delay, prints the screen it lands on and saves it as target/screens/NAME.png.
 * start.login=true logs a new user in first, as a past login would (StandIns.login).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The stand-ins of the app's REST server and of the TAE SDK's server, on free loopback ports.
        AppServer server = new AppServer(0);
        System.setProperty(Retrofit.BASE_URL_PROPERTY, server.url());
        System.setProperty("tae.server", new TaeServer(0).url());
        // Boolean.getBoolean is true only when the property is present and equals "true" ignoring
        // case, so leaving out -Dstart.login skips the login.
        if (Boolean.getBoolean("start.login")) {
            StandIns.login(server, "13800000000");
        }
        String name = System.getProperty("start.activity");
        // With no start.activity property the manifest's launcher intent is used; otherwise the
        // class name is taken as given, and a wrong name fails only when the activity is started.
        Intent intent = name == null ? AppRunner.launcherIntent()
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = AppRunner.start(intent, 3000);
        // Server answers and image loads come back on other threads: let them land, the clock following.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Each pass sleeps 20 ms of real time and advances the looper clock by 20 ms, so about
            // 150 passes move simulated time roughly 3000 ms, in step with the other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Title:  " + activity.getTitle());
        System.out.println("Texts:  " + AppRunner.visibleTexts(activity));
        // The file is named after the landing activity's simple name, so starting a second time on
        // the same screen overwrites the earlier PNG.
        System.out.println("PNG:    " + AppRunner.savePng(activity, activity.getClass().getSimpleName()).getAbsolutePath());
    }
}
