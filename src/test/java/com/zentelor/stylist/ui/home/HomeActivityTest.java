/*
 * Exercises HomeActivity's navigation drawer and its update check on start, under Robolectric. The
 * drawer test gives the logged-in user an avatar hosted on the server and starts the launcher
 * activity. It then drives the drawer with Back key events and with the fragment's open and close
 * calls; between checks, frames renders sixty frames so the slide animation completes. Finally it
 * taps each drawer row and records which activity, if any, the row started. The update test sets
 * the version the update agent reports and records what its listener receives.
 */
package com.zentelor.stylist.ui.home;

import static com.zentelor.stylist.StandIns.awaitTimed;
import static com.zentelor.stylist.StandIns.start;
import static com.zentelor.stylist.StandIns.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.RoundedDrawable;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.umeng.update.UmengUpdateAgent;
import com.zentelor.stylist.AppRunner;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.ui.collect.CollectActivity;
import com.zentelor.stylist.ui.data.DataActivity;
import com.zentelor.stylist.ui.history.HistoryActivity;
import com.zentelor.stylist.ui.recommend.RecommendFragment;
import com.zentelor.stylist.ui.setting.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.app.Users;

/** Home: the drawer (user name and avatar, its rows, Back) and the update check on start. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerShowsTheUserOpensEachRowAndBackClosesIt() throws Exception {
        Users.Account me = StandIns.login(standIns.server, "13600001234");
        // Set before the activity starts, so the drawer loads this picture instead of a default.
        me.avatar = standIns.server.url() + "/img/c62828.png";
        HomeActivity home = (HomeActivity) AppRunner.start(AppRunner.launcherIntent(), 2000);
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) home.getFragmentManager().findFragmentById(R.id.fragment_drawer);
        View menu = drawer.getView();
        ImageView avatar = (ImageView) menu.findViewById(R.id.avatar);
        // Polls until the avatar's bitmap is 60 pixels wide, so the pixel read below at (30, 45)
        // lands inside the loaded picture.
        awaitTimed(() -> ((RoundedDrawable) avatar.getDrawable()).toBitmap().getWidth() == 60);
        assertEquals(me.name, ((TextView) menu.findViewById(R.id.user_name)).getText().toString());
        // The user's picture (a red square on the server), not the placeholder.
        assertEquals(0xC62828 & 0xF8F8F8, ((RoundedDrawable) avatar.getDrawable()).toBitmap().getPixel(30, 45) & 0xF8F8F8);

        // First run: the drawer is open, and Back closes it before it counts towards leaving.
        assertTrue(drawer.isDrawerOpen());
        // back sends KEYCODE_BACK and then renders a second of frames, so the close animation
        // finishes before isDrawerOpen is read.
        back(home);
        assertFalse(drawer.isDrawerOpen());
        // The host's calls do what they are named for.
        drawer.openDrawer();
        frames(home);
        assertTrue(drawer.isDrawerOpen());
        drawer.closeDrawer();
        frames(home);
        assertFalse(drawer.isDrawerOpen());
        // With the drawer closed, Back no longer goes to the drawer: this press only shows a
        // toast, and the activity is not finishing.
        back(home);
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());

        List<String> opened = new ArrayList<>();
        // Rows are clicked in this order. After each click, 300 ms of looper time passes before
        // the started-activity queue is read; null means the row started nothing, as the home row
        // does, which leaves RecommendFragment in the container.
        for (int row : new int[]{R.id.collect, R.id.shopping, R.id.data_card, R.id.history, R.id.setting, R.id.home}) {
            menu.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent next = shadowOf(home).getNextStartedActivity();
            opened.add(next == null ? null : next.getComponent().getClassName());
        }
        assertEquals(Arrays.asList(CollectActivity.class.getName(), TradeWebViewActivity.class.getName(),
                DataActivity.class.getName(), HistoryActivity.class.getName(), SettingActivity.class.getName(), null), opened);
        assertTrue(home.getFragmentManager().findFragmentById(R.id.container) instanceof RecommendFragment);
    }

    @Test
    public void asksTheUpdateStandInOnStart() {
        // Set before start, so the check made on create sees version 9; the single "0 9" entry
        // then shows that the listener was called exactly once.
        UmengUpdateAgent.newestVersionCode = 9;
        List<String> answers = new ArrayList<>();
        UmengUpdateAgent.setUpdateListener((status, response) -> answers.add(status + " " + response.versionCode));
        start(HomeActivity.class);
        assertEquals(Arrays.asList("0 9"), answers);
        // Closes the update prompt that the start raised for version 9.
        StandIns.closeUpdatePrompt(9);
    }

    /** Back, then a second of frames. */
    private static void back(HomeActivity home) {
        // onKeyDown is called directly, so the activity's own Back handling is what runs.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(home);
    }

    /** A second of frames: the test draws them, as the screen would, so that the drawer's slide runs. */
    private static void frames(HomeActivity home) {
        View screen = home.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so each draw covers the whole window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms each is about one second of animation at 60 frames per second.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }
}
