/*
 * Logs page start on resume and page end on pause for the whole activity, naming it through
 * App.getActivityTitle with the class's fully qualified name.
 */
package com.zentelor.stylist.ui.common;

import com.zentelor.stylist.App;

import ru.noties.debug.Debug;

/**
 * A screen without tracked fragments: the screen itself is tracked as a page, under the name
 * App keeps for its class.
 */
public abstract class AnalyticsOnlyActivity extends BaseActivity {
    @Override
    protected void onResume() {
        super.onResume();
        Debug.d("page start: " + pageName());
    }

    @Override
    protected void onPause() {
        Debug.d("page end: " + pageName());
        super.onPause();
    }

    private String pageName() {
        // getClass() returns the concrete subclass, so each screen is looked up under its own
        // name.
        return ((App) getApplication()).getActivityTitle(getClass().getName());
    }
}
