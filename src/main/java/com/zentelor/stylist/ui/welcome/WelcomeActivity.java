/*
 * Shows a splash screen and, after 1.5 seconds, opens the home screen if the stored login flag is
 * set, or the login screen otherwise. onCreate first inflates and binds the views and calls
 * JPushInterface.a and Debug.a. It then hides the action bar, records screen width for image
 * sizing, starts TaeSDK asynchronously and queues a delayed message. The handler makes the routing
 * decision when that message arrives, then finishes the splash.
 */
package com.zentelor.stylist.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.zentelor.stylist.R;
import com.zentelor.stylist.diy.TextDivideLine;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.ui.login.LoginActivity;
import com.zentelor.stylist.utils.Constants;
import com.zentelor.stylist.utils.SharePreUtils;
import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.InitResultCallback;

import ru.noties.debug.Debug;

import static com.zentelor.stylist.utils.KeyStore.IS_LOGIN;

public class WelcomeActivity extends ActionBarActivity {
    @InjectView(R.id.text_up) TextView textUp;
    @InjectView(R.id.text_middle) TextDivideLine textDivideLine;

    /**
     * Delay in milliseconds between onCreate and the routing decision.
     */
    private static final int SPLASH_DELAY_MILLIS = 1500;

    // Opens the home screen for a logged-in user, otherwise the login screen
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            // The flag is read when the message fires, not when the activity is created, so a
            // value stored during the delay still counts.
            if(isLoggedIn()){
                intent.setClass(WelcomeActivity.this, HomeActivity.class);
            }else {
                intent.setClass(WelcomeActivity.this, LoginActivity.class);
            }
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish();
        }
    };

    /**
     * A missing IS_LOGIN key counts as logged out, because SharePreUtils.getBoolean defaults to
     * false.
     */
    final boolean isLoggedIn() {
        return SharePreUtils.getBoolean(getApplicationContext(), IS_LOGIN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);
        // Must follow setContentView, since the views are looked up in the inflated layout; textUp
        // and textDivideLine stay null otherwise.
        ButterKnife.inject(this);
        JPushInterface.a(this);
        Debug.a(true);

        // Calls hide() directly on the result, so the theme must supply an action bar.
        getSupportActionBar().hide();
        setupDisplayMetrics();
        initTaeSdk();
        // Runs after inject because it uses both bound views.
        initDivideLine();

        // Message code 0 is also the code that onDestroy removes; the two must match.
        handler.sendEmptyMessageDelayed(0, SPLASH_DELAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends opens no next screen.
        handler.removeMessages(0);
        super.onDestroy();
    }

    private void setupDisplayMetrics() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Half the width times three, i.e. 1.5 times the screen width; for example, 1080 px gives
        // 540.0 * 3 = 1620. Constants.screenHeight is not set here.
        Constants.maxImageWidth = (int) ((metrics.widthPixels / 2.0) * 3);
        Constants.screenWidth = metrics.widthPixels;
    }

    private void initTaeSdk() {
        // asyncInit returns at once, and routing does not wait for it; the outcome is only logged.
        TaeSDK.asyncInit(this, new InitResultCallback() {
            @Override
            public void onSuccess() {
                Debug.d("初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                Debug.d("初始化异常 - code = " + code + " - message = " + msg);
            }
        });
    }

    private void initDivideLine() {
        textDivideLine.attachWidthTo(textUp);
    }
}
