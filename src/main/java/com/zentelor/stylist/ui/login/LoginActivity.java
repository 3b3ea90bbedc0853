/*
 * Shows a three-page swipeable intro with dot indicators and offers two ways to sign in: phone,
 * which opens PhoneLoginActivity, or WeChat, which sends an auth request through the WeChat SDK.
 * onCreate inflates the layout before the ButterKnife binding and the pager setup, because both
 * look views up by id. It also creates the IWXAPI handle that onWechatLogin later uses. Each page
 * is a PlaceholderFragment that reads its index from its arguments and chooses its image and
 * captions from that index.
 */
package com.zentelor.stylist.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zentelor.stylist.R;
import com.zentelor.stylist.diy.TextDivideLine;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.ui.login.phone.PhoneLoginActivity;
import com.zentelor.stylist.utils.Constants;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

import ru.noties.debug.Debug;

public class LoginActivity extends AnalyticsOnlyActivity {

    /**
     * Set in onCreate and dereferenced in onWechatLogin, so that handler relies on onCreate having
     * run.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // Must follow setContentView so that phone_login and wechat_login exist when their click
        // handlers are attached.
        ButterKnife.inject(this);
        getSupportActionBar().hide();

        setupViewPager();

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.asList(
                new LoginModule()
        );
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class below).
            return PlaceholderFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * These four fields are filled by ButterKnife.inject(this, rootView) in onCreateView, so
         * they are null before that call.
         */
        @InjectView(R.id.image) ImageView image;
        @InjectView(R.id.text_up) TextView textUp;
        @InjectView(R.id.text_middle) TextDivideLine textDivideLine;
        @InjectView(R.id.text_down) TextView textDown;

        /**
         * Page index, 0 to 2, read back from the arguments in each onCreateView.
         */
        private int sectionNumber;

        public PlaceholderFragment() {
        }

        /**
         * For example, newInstance(2) yields a fragment whose onCreateView reads section_number 2
         * and shows login_guide_3 with the third captions.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the framework adds the returned view to container
            // itself.
            View rootView = inflater.inflate(R.layout.login_guide_item, container, false);
            // Arguments survive the fragment being recreated through the empty constructor.
            sectionNumber = getArguments().getInt("section_number");
            // Binding comes after inflation and before setupContent, which writes into the
            // injected views.
            ButterKnife.inject(this, rootView);
            setupContent();
            // Runs after setupContent, so textDown already holds this page's caption when the
            // divider is tied to it.
            textDivideLine.attachWidthTo(textDown);
            return rootView;
        }

        private void setupContent() {
            // Each side gets a tenth of the screen width as padding. For example, a width of 1080
            // gives 108 on the left and 108 on the right, leaving 864 for the image.
            int padding = Constants.screenWidth / 10;
            image.setPadding(padding, 0, padding, 0);
            switch (sectionNumber) {
                // Page 0 sets only the image, so its captions keep the text defined by the layout.
                case 0:
                    image.setImageResource(R.drawable.login_guide_1);
                    break;
                case 1:
                    image.setImageResource(R.drawable.login_guide_2);
                    textUp.setText("始终有一款属于你");
                    textDown.setText("BELONG TO YOU");
                    break;
                case 2:
                    image.setImageResource(R.drawable.login_guide_3);
                    textUp.setText("U搭寻找适合你的美");
                    textDown.setText("YOUR BEAT CHOICE");
                    break;
            }
        }
    }

    /**
     * Puts the three-page adapter on the pager and keeps the three indicator dots in step with the
     * selected page.
     */
    private void setupViewPager() {
        // Create the adapter that will return a fragment for each of the three
        // primary sections of the activity.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(sectionsPagerAdapter);

        // Looked up once and captured as final locals so the anonymous listener can use them on
        // every page change.
        final ImageView circleLeft = (ImageView) findViewById(R.id.circle_left);
        final ImageView circleMiddle = (ImageView) findViewById(R.id.circle_middle);
        final ImageView circleRight = (ImageView) findViewById(R.id.circle_right);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected page's dot gets circle_grey and the other two get
                // circle_grey_light. For example, position 1 darkens only circleMiddle.
                switch (position) {
                    case 0:
                        circleLeft.setImageResource(R.drawable.circle_grey);
                        circleMiddle.setImageResource(R.drawable.circle_grey_light);
                        circleRight.setImageResource(R.drawable.circle_grey_light);
                        break;
                    case 1:
                        circleLeft.setImageResource(R.drawable.circle_grey_light);
                        circleMiddle.setImageResource(R.drawable.circle_grey);
                        circleRight.setImageResource(R.drawable.circle_grey_light);
                        break;
                    case 2:
                        circleLeft.setImageResource(R.drawable.circle_grey_light);
                        circleMiddle.setImageResource(R.drawable.circle_grey_light);
                        circleRight.setImageResource(R.drawable.circle_grey);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.phone_login) public void onPhoneLogin() {
        // No finish() call, so this activity stays on the back stack behind the phone login
        // screen.
        startActivity(new Intent(this, PhoneLoginActivity.class));
    }

    /**
     * The checks run in order: WeChat installed, API supported, app registered. The first two show
     * a toast and return when they fail, and a failed registerApp returns with no message.
     */
    @OnClick(R.id.wechat_login) public void onWechatLogin() {
        if (!wxApi.isWXAppInstalled()) {
            showToast("未安装微信客户端");
            return;
        }

        if (!wxApi.isWXAppSupportAPI()) {
            showToast("系统版本不支持");
            return;
        }

        if (wxApi.registerApp("YOUR_WECHAT_APP_ID")) {
            // Asks for the snsapi_userinfo scope. The state value is sent with the request and
            // comes back with the auth response.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "test";
            // Only sends the request; nothing in this method waits for or reads the reply.
            wxApi.sendReq(req);

            Debug.d("微信登陆请求已发送");
        }
    }
}
