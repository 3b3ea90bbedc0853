/*
 * Tests ForgetActivity, which shows the register screen with a reset title and button. It seeds an
 * account and a stored reg id, requests a code, and types the code the server issued under the
 * "forgot" purpose along with a new password. It then waits until the server's account carries the
 * reg id, which only the login that follows the reset sends. After that it checks the password,
 * the stored uid and the home activity.
 */
package com.zentelor.stylist.ui.login.forget;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.click;
import static com.zentelor.stylist.StandIns.next;
import static com.zentelor.stylist.StandIns.start;
import static com.zentelor.stylist.StandIns.toast;
import static com.zentelor.stylist.StandIns.type;
import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.utils.SharePreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.app.Users;

/** Forgotten password: the register screen with the "forgot" code resets the password and logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void resetsThePasswordWithTheForgotCodeAndLogsIn() throws Exception {
        Users.Account account = standIns.server.users.add("17012345678", "oldpass1");
        // The reg id stored before start is what the login sends to the server once the reset is
        // done.
        SharePreUtils.putString(RuntimeEnvironment.getApplication(), "reg_id", "reg-9");
        ForgetActivity screen = start(ForgetActivity.class);
        assertEquals("忘记密码", screen.getSupportActionBar().getTitle());
        assertEquals("重置密码", ((Button) screen.findViewById(R.id.next)).getText().toString());

        type(screen, R.id.phone, "17012345678");
        click(screen, R.id.obtain_verify_code);
        await(() -> "验证码已发送".equals(toast()));
        // The code is read from the server by phone and purpose, so it is only there after the
        // request above.
        type(screen, R.id.verify_code, standIns.server.users.code("17012345678", "forgot"));
        type(screen, R.id.password, "newpass1");
        click(screen, R.id.next);
        // Waits on regId rather than a toast, since the reg id is sent after the reset and the
        // login have both gone through.
        await(() -> "reg-9".equals(account.regId));

        assertEquals("newpass1", account.password);
        assertEquals(account.uid, SharePreUtils.getString(screen, "uid"));
        assertEquals(HomeActivity.class.getName(), next(screen));
    }
}
