/*
 * Shows the one-time color guide that ColorActivity opens on first use; onCreate binds the layout,
 * and a tap on the cover finishes the screen.
 */
package com.zentelor.stylist.ui.color;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;

import java.util.Arrays;
import java.util.List;

public class ColorGuideActivity extends AnalyticsOnlyActivity {

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ColorGuideModule());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_guide_activity);
        ButterKnife.inject(this);
        findViewById(R.id.toolbar_actionbar);
    }

    @OnClick(R.id.cover)
    void dismissGuide() {
        // Finishing returns to the screen below it on the back stack.
        finish();
    }
}
