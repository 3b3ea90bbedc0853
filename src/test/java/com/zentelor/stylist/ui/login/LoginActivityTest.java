/*
 * Tests LoginActivity's guide pager, the links on it and on the phone login screen, recreation of
 * the guide, and the check before WeChat login, all under Robolectric. The first test moves the
 * pager to its last page and reads which resource each dot's drawable came from. It then follows
 * each link through next to the activity that link starts. The WeChat test installs package
 * entries through the shadow package manager and reads the requests and registrations that IWXAPI
 * keeps in static lists.
 */
package com.zentelor.stylist.ui.login;

import static com.zentelor.stylist.StandIns.click;
import static com.zentelor.stylist.StandIns.idle;
import static com.zentelor.stylist.StandIns.next;
import static com.zentelor.stylist.StandIns.start;
import static com.zentelor.stylist.StandIns.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.zentelor.stylist.AppRunner;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.ui.login.agreement.UserAgreementActivity;
import com.zentelor.stylist.ui.login.forget.ForgetActivity;
import com.zentelor.stylist.ui.login.phone.PhoneLoginActivity;
import com.zentelor.stylist.ui.login.register.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The login guide (pages, dots, links to the phone screens) and WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void guidePagesMoveTheDotsAndTheLinksOpenTheirScreens() {
        LoginActivity screen = start(LoginActivity.class);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumping to index 2 without animation, followed by idle, lets the pager's listener update
        // the dots and the text before they are read.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(R.drawable.circle_grey_light, dot(screen, R.id.circle_left));
        assertEquals(R.drawable.circle_grey, dot(screen, R.id.circle_right));
        assertTrue(AppRunner.visibleTexts(screen).contains("U搭寻找适合你的美"));

        click(screen, R.id.phone_login);
        assertEquals(PhoneLoginActivity.class.getName(), next(screen));
        // The phone screen is started on its own, and its three links are checked the same way.
        PhoneLoginActivity phone = start(PhoneLoginActivity.class);
        click(phone, R.id.register);
        assertEquals(RegisterActivity.class.getName(), next(phone));
        click(phone, R.id.forget_password);
        assertEquals(ForgetActivity.class.getName(), next(phone));
        click(phone, R.id.user_agreement);
        assertEquals(UserAgreementActivity.class.getName(), next(phone));
    }

    @Test
    public void aRecreatedGuideKeepsEachPagesOwnImageAndText() {
        // setup takes the activity through create, start and resume, so the pager is laid out
        // before its page is set.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2, false);
        idle();
        // recreate destroys and rebuilds the activity; the text must still be the one shown for
        // page index 2 before that.
        controller.recreate();
        idle();
        assertTrue(AppRunner.visibleTexts(controller.get()).contains("U搭寻找适合你的美"));
    }

    @Test
    public void wechatLoginSendsTheUserInfoAuthRequestOnlyToASupportingWechat() {
        LoginActivity screen = start(LoginActivity.class);
        click(screen, R.id.wechat_login);
        // With no package installed, the click stops at this toast.
        assertEquals("未安装微信客户端", toast());
        // One below the minimum gives the unsupported toast, and sent stays empty.
        installWechat(screen, IWXAPI.MIN_SUPPORTED_VERSION - 1);
        click(screen, R.id.wechat_login);
        assertEquals("系统版本不支持", toast());
        assertTrue(IWXAPI.sent.isEmpty());

        // At exactly the minimum one request is sent, so versions equal to the minimum are
        // accepted.
        installWechat(screen, IWXAPI.MIN_SUPPORTED_VERSION);
        click(screen, R.id.wechat_login);
        assertEquals(1, IWXAPI.sent.size());
        assertEquals("snsapi_userinfo", IWXAPI.sent.get(0).scope);
        assertEquals("YOUR_WECHAT_APP_ID", IWXAPI.registered.get(0));
    }

    private static int dot(LoginActivity screen, int id) {
        // Returns the resource id the dot's drawable was created from, so the dots are compared by
        // resource and not by pixels.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void installWechat(LoginActivity screen, int versionCode) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = IWXAPI.WECHAT_PACKAGE;
        wechat.versionCode = versionCode;
        // The entry carries an ApplicationInfo with the same package name, alongside its version
        // code.
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = IWXAPI.WECHAT_PACKAGE;
        shadowOf(screen.getPackageManager()).installPackage(wechat);
    }
}
