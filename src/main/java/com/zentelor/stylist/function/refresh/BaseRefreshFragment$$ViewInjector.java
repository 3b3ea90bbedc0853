/*
 * Binds the fragment's list and swipe container from the inflated layout by id; reset clears both.
 */
package com.zentelor.stylist.function.refresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

public class BaseRefreshFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, BaseRefreshFragment target, Object source) {
        // findRequiredView fails with this field description when the id is absent from source.
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'");
    }

    public static void reset(BaseRefreshFragment target) {
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
