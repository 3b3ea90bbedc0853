/*
 * Tests PhoneLoginActivity against the rule's server. It checks, in order, the toast for an empty
 * form, a wrong password refused by the server, and a correct login. A correct login sends the
 * stored reg id to the account, toasts, and starts home with a fresh task. It also saves a uid and
 * secret that the server resolves to the same account, and leaves the progress dialog closed.
 */
package com.zentelor.stylist.ui.login.phone;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.click;
import static com.zentelor.stylist.StandIns.start;
import static com.zentelor.stylist.StandIns.toast;
import static com.zentelor.stylist.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.utils.SharePreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.app.Users;

/** Phone login: the checker's toast, the server's refusal, then the session stored, home and the reg id sent. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void logsInStoresTheSessionOpensHomeAndSendsTheRegId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Users.Account account = standIns.server.users.add("13800138000", "secret1");
        SharePreUtils.putString(app, "reg_id", "reg-42");
        PhoneLoginActivity screen = start(PhoneLoginActivity.class);

        click(screen, R.id.login);
        // Both fields are empty, so the checker's toast appears.
        assertEquals("请输入手机号码", toast());

        type(screen, R.id.phone, "13800138000");
        type(screen, R.id.password, "secret2");
        click(screen, R.id.login);
        // A wrong password: the server's refusal shows as a toast, and the dialog opened for the
        // request is closed again.
        await(() -> "密码错误".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(screen, R.id.password, "secret1");
        click(screen, R.id.login);
        // The reg id is sent last, so once regId is set the login has finished.
        await(() -> account.regId != null);
        assertEquals("reg-42", account.regId);
        assertEquals("登录成功", toast());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK clears the task, so Back from home does not return to
        // the login screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // The stored uid and secret must resolve on the server to this very account object, not
        // just to an equal one.
        assertSame(account, standIns.server.users.session(
                SharePreUtils.getString(app, "uid"), SharePreUtils.getString(app, "secret")));
        assertTrue(SharePreUtils.getBoolean(app, "is_login"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
