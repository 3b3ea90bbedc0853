/*
 * Shows the about layout under the title 关于U搭 and returns AboutModule from getModules as the only
 * module it adds.
 */
package com.zentelor.stylist.ui.about;

import android.os.Bundle;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;

import java.util.Arrays;
import java.util.List;

public class AboutActivity extends AnalyticsOnlyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        setTitle("关于U搭");
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new AboutModule());
    }
}
