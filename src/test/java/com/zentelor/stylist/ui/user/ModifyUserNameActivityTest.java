/*
 * Opens the user name screen from the drawer of a HomeActivity that StandIns builds, by capturing
 * the for-result intent the click starts and building ModifyUserNameActivity from that intent. An
 * empty name must be refused on the screen itself, which stays open. A real name must be saved on
 * the server's account, finish the screen with RESULT_OK, and, once that result is passed back to
 * home, appear in the drawer with a success toast. Robolectric does not pass results between
 * activities that are built separately, so the test hands the result over itself.
 */
package com.zentelor.stylist.ui.user;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.toast;
import static com.zentelor.stylist.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.ui.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import standin.app.Users;

/** The user name, from the drawer's "修改用户名" to the name the drawer shows. */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserNameActivityTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aNewNameIsSavedAndShownInTheDrawerAnEmptyOneIsRefused() throws Exception {
        HomeActivity home = standIns.home();
        // This is the server's record of the user's account, which the later assertion checks to
        // prove the name was really saved and not only shown.
        Users.Account me = standIns.server.users.byPhone("13900001234");
        StandIns.click(home, R.id.modify_user_name);
        IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        ModifyUserNameActivity screen = Robolectric.buildActivity(ModifyUserNameActivity.class, started.intent).setup().get();
        assertEquals("修改用户名", screen.getSupportActionBar().getTitle());

        // The field is still empty here, so the save item must only show a toast, and the screen
        // must not finish.
        shadowOf(screen).clickMenuItem(R.id.modify_user_name);
        assertEquals("请输入用户名", toast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.user_name, "小雨");
        shadowOf(screen).clickMenuItem(R.id.modify_user_name);
        // Saving goes through the server without blocking, so the test polls until the screen
        // calls finish instead of checking at once.
        await(screen::isFinishing);
        assertEquals("小雨", me.name);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // This hands the screen's result intent to home's onActivityResult, and that handler is
        // what must update the drawer name and show the toast checked below.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("小雨", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        assertEquals("昵称修改成功", toast());
    }
}
