/*
 * Binds HistoryActivity's list view and pull-to-refresh container from the inflated layout, and
 * clears both fields again in reset. findRequiredView fails, naming the field, when an id is
 * missing.
 */
package com.zentelor.stylist.ui.history;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

public class HistoryActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, HistoryActivity activity, Object source)
  {
    activity.recyclerView = ((RecyclerView)finder.findRequiredView(source, com.zentelor.stylist.R.id.recycler_view, "field 'recyclerView'"));
    activity.swipeRefreshLayout = 
      ((SwipeRefreshLayout)finder.findRequiredView(source, com.zentelor.stylist.R.id.swipe_container, 
      "field 'swipeRefreshLayout'"));
  }

  public static void reset(HistoryActivity activity)
  {
    activity.recyclerView = null;
    activity.swipeRefreshLayout = null;
  }
}
