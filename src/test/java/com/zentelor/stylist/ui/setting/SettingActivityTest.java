/*
 * Logs a user in, puts a file in the app's cache folder, and then walks SettingActivity's rows by
 * clicking their view ids. The cache row must show the size, clear it and clear the folder. The
 * update row is tried twice, first with no newer version on record and then with
 * UmengUpdateAgent.newestVersionCode set to 9. The test also checks the feedback counter, the
 * About screen started from the captured intent, and logout. Logout must start LoginActivity in a
 * new, cleared task and set the login flag in shared preferences to false. The toasts are read
 * through StandIns.toast, and the started intents through Robolectric's shadow of the activity.
 */
package com.zentelor.stylist.ui.setting;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.click;
import static com.zentelor.stylist.StandIns.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.zentelor.stylist.AppRunner;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.ui.login.LoginActivity;
import com.zentelor.stylist.utils.KeyStore;
import com.zentelor.stylist.utils.SharePreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: cache size and clearing, the update check, feedback, the about page and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void clearsTheCacheChecksForUpdatesOpensFeedbackAndAboutAndLogsOut() throws Exception {
        StandIns.login(standIns.server, "13700001234");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/a.bin");
        // A new cache folder has no images subfolder, and without mkdirs the FileOutputStream
        // would throw FileNotFoundException.
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 * 1024 / 2 is 1,572,864 bytes, which is 1.5 × 1024², so the label reads
            // "1.50M". This shows the size is divided by 1024² and printed with two decimals.
            out.write(new byte[3 * 1024 * 1024 / 2]);
        }
        SettingActivity settings = StandIns.start(SettingActivity.class);
        TextView size = (TextView) settings.findViewById(R.id.cache_size);
        assertEquals("1.50M", size.getText().toString());
        click(settings, R.id.cache);
        await(() -> "缓存清除完毕".equals(toast()));
        assertEquals("0.00M", size.getText().toString());
        // The list is empty, not just free of files, so clearing also removed the images
        // subfolder.
        assertArrayEquals(new String[0], settings.getCacheDir().list());

        // The update stand-in answers from the newest version it knows: none, then a newer one (its own prompt, no toast).
        click(settings, R.id.update);
        assertEquals("目前已是最新版本", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Resetting the recorded toasts means the assertNull that follows proves the second check
        // showed no toast, rather than reading the one left over from the first click.
        ShadowToast.reset();
        UmengUpdateAgent.newestVersionCode = 9;
        click(settings, R.id.update);
        assertNull(toast());
        StandIns.closeUpdatePrompt(9);

        // FeedbackAgent.opened is static and may already hold counts from earlier tests in the
        // same JVM, so the test checks for an increase of one rather than an exact value.
        int feedback = FeedbackAgent.opened;
        click(settings, R.id.feedback);
        assertEquals(feedback + 1, FeedbackAgent.opened);

        click(settings, R.id.about);
        Activity about = AppRunner.start(shadowOf(settings).getNextStartedActivity(), 0);
        assertEquals("关于U搭", about.getTitle());

        click(settings, R.id.logout);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // assertEquals on the whole flag set fails if any other flag is added. NEW_TASK together
        // with CLEAR_TASK means Back from the login screen cannot return to the settings screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(SharePreUtils.getBoolean(settings, KeyStore.IS_LOGIN));
    }
}
