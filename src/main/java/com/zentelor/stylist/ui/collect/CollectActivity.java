/*
 * Collect screen that sets the collect layout and places the injected CollectFragment in
 * R.id.container.
 */
package com.zentelor.stylist.ui.collect;

import android.os.Bundle;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 收藏
 */
public class CollectActivity extends AnalyticsOnlyActivity {

    @Inject
    CollectFragment mCollectFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_activity);
        // mCollectFragment must already have been injected when this runs. replace removes any
        // fragment already in the container.
        getFragmentManager().beginTransaction().replace(R.id.container, mCollectFragment).commit();
    }

    @Override
    protected List<Object> getModules() {
        // The activity passes itself as the BaseViewI that CollectModule hands to both presenters.
        return Arrays.<Object>asList(new CollectModule(this));
    }
}
