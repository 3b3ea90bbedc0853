/*
 * Shows the user agreement: the activity sets the agreement string as its title and loads a fixed
 * page into a WebView bound by ButterKnife.
 */
package com.zentelor.stylist.ui.login.agreement;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;

import java.util.Arrays;
import java.util.List;

public class UserAgreementActivity extends AnalyticsOnlyActivity {

    @InjectView(R.id.web_view) WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement_activity);
        // Must follow setContentView, since mWebView is found in the inflated layout and then used
        // by loadUrl below.
        ButterKnife.inject(this);
        getSupportActionBar().setTitle(getString(R.string.user_agreement));
        mWebView.loadUrl("http://agreement.example/user-agreement");
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.asList(
                new UserAgreementModule()
        );
    }
}
