/*
 * Tests RegisterActivity against the rule's server. Obtaining a code puts the button into a
 * sixty-second countdown, with the button unclickable until it ends. A code that cannot match is
 * refused with a toast, while the issued code registers the account, stores a session the server
 * resolves to it, and opens home. A separate test replaces the auth code route with a refusal and
 * checks that its message is shown and no code is issued.
 */
package com.zentelor.stylist.ui.login.register;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.click;
import static com.zentelor.stylist.StandIns.next;
import static com.zentelor.stylist.StandIns.start;
import static com.zentelor.stylist.StandIns.toast;
import static com.zentelor.stylist.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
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

import java.time.Duration;

import standin.app.AppServer;
import standin.app.Users;

/** Register: the SMS code by way of the auth code, the countdown, a wrong code refused, then registered and logged in as by login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String PHONE = "15912345678";
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void getsACodeCountsDownAndRegistersWithIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharePreUtils.putString(app, "reg_id", "reg-5");
        Users users = standIns.server.users;
        RegisterActivity screen = start(RegisterActivity.class);
        Button obtain = (Button) screen.findViewById(R.id.obtain_verify_code);
        type(screen, R.id.phone, PHONE);
        click(screen, R.id.obtain_verify_code);
        await(() -> "验证码已发送".equals(toast()));
        // Read after the toast, once the server has issued a code under the "reg" purpose.
        String code = users.code(PHONE, "reg");
        // The countdown starts at 60, and the button stays unclickable while it runs.
        assertEquals("重新获取(60)", obtain.getText().toString());
        assertFalse(obtain.isClickable());
        // Each tick posts the next a second after it ran, so the sixty ticks take a little over a minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After 61 seconds the text is back to its start and the button can be clicked again.
        assertEquals("获取验证码", obtain.getText().toString());
        assertTrue(obtain.isClickable());

        type(screen, R.id.password, "secret1");
        // Putting a 0 in front gives a code that differs from the issued one, so the server
        // refuses it.
        type(screen, R.id.verify_code, "0" + code);
        click(screen, R.id.next);
        await(() -> "验证码错误".equals(toast()));

        type(screen, R.id.verify_code, code);
        click(screen, R.id.next);
        // The account exists once registration succeeds; its regId is set later, so the wait
        // covers the login as well.
        await(() -> users.byPhone(PHONE) != null && "reg-5".equals(users.byPhone(PHONE).regId));
        Users.Account account = users.byPhone(PHONE);
        assertEquals("secret1", account.password);
        assertSame(account, users.session(
                SharePreUtils.getString(app, "uid"), SharePreUtils.getString(app, "secret")));
        assertEquals(HomeActivity.class.getName(), next(screen));
    }

    @Test
    public void aRefusedAuthCodeShowsTheServersMessage() throws Exception {
        // Every auth code request now fails with 503 and this message, which the screen must show
        // exactly as given.
        standIns.server.route("GET", "/auth/code", call -> {
            throw new AppServer.Refused(503, "服务繁忙");
        });
        RegisterActivity screen = start(RegisterActivity.class);
        type(screen, R.id.phone, PHONE);
        click(screen, R.id.obtain_verify_code);
        await(() -> "服务繁忙".equals(toast()));
        // No SMS code was issued, since the refused auth code step comes before it.
        assertNull(standIns.server.users.code(PHONE, "reg"));
    }
}
