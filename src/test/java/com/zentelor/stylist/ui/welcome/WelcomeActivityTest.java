/*
 * Starts the app from its launcher intent, the way a user would, with AppRunner, and runs past the
 * splash delay. With no login flag the app must land on LoginActivity's guide pager and phone
 * login button. With "is_login" set to true in shared preferences it must land on HomeActivity,
 * with its toolbar as the action bar, the drawer open and RecommendFragment in the container.
 * Pressing Back during the splash, followed by tearing the activity down, must mean nothing starts
 * once the delay has passed. Robolectric gives each test a fresh application and fresh
 * preferences, so the login flag set in one test never reaches another.
 */
package com.zentelor.stylist.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;

import org.robolectric.RuntimeEnvironment;

import com.zentelor.stylist.AppRunner;
import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.ui.home.NavigationDrawerFragment;
import com.zentelor.stylist.ui.login.LoginActivity;
import com.zentelor.stylist.ui.recommend.RecommendFragment;
import com.zentelor.stylist.utils.SharePreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The launch job: the launcher intent, past the splash delay, to login or home. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void notLoggedInLandsOnTheLoginGuide() throws Exception {
        Activity screen = AppRunner.start(AppRunner.launcherIntent(), 2000);

        assertEquals(LoginActivity.class, screen.getClass());
        // isShown is true only if the view and all of its parents are visible, so this checks that
        // the guide is actually on screen, not just present in the layout.
        assertTrue(screen.findViewById(R.id.pager).isShown());
        assertTrue(screen.findViewById(R.id.phone_login).isShown());
    }

    @Test
    public void loggedInLandsOnHomeWithToolbarAndDrawer() throws Exception {
        // This writes the key as the literal "is_login" rather than through KeyStore.IS_LOGIN, so
        // the test passes only while the two spellings stay the same.
        SharePreUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_login", true);

        Activity screen = AppRunner.start(AppRunner.launcherIntent(), 2000);

        assertEquals(HomeActivity.class, screen.getClass());
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar_actionbar);
        // A non-null support action bar shows that the toolbar was installed as the activity's
        // action bar.
        assertNotNull(((ActionBarActivity) screen).getSupportActionBar());
        assertEquals("首页", toolbar.getTitle().toString());
        NavigationDrawerFragment drawer =
                (NavigationDrawerFragment) screen.getFragmentManager().findFragmentById(R.id.fragment_drawer);
        // First run: the drawer is opened once so the user learns it.
        assertTrue(drawer.isDrawerOpen());
        // Without any navigation, the container must already hold the feed fragment.
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.container) instanceof RecommendFragment);
    }

    @Test
    public void backDuringTheSplashOpensNoNextScreen() {
        ActivityController<WelcomeActivity> splash =
                Robolectric.buildActivity(WelcomeActivity.class, AppRunner.launcherIntent()).setup();
        splash.get().onBackPressed();
        // The splash is paused, stopped and destroyed after Back, so that any start it had posted
        // for later would have to survive a dead activity.
        splash.pause().stop().destroy();
        // This moves the main looper forward by the splash delay, so any start posted for later
        // would already have run, and the assertNull shows that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
