/*
 * Starts UserAgreementActivity and checks the action bar title and the URL last loaded into its
 * WebView; the WebView's shadow records the loadUrl argument, so no page has to be fetched.
 */
package com.zentelor.stylist.ui.login.agreement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** User agreement: its title and the agreement page in the WebView. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {
    @Test
    public void showsTheAgreementPage() {
        UserAgreementActivity screen = StandIns.start(UserAgreementActivity.class);

        assertEquals("用户协议", screen.getSupportActionBar().getTitle());
        WebView web = (WebView) screen.findViewById(R.id.web_view);
        assertEquals("http://agreement.example/user-agreement", shadowOf(web).getLastLoadedUrl());
    }
}
