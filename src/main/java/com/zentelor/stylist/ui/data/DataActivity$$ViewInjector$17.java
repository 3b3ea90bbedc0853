package com.zentelor.stylist.ui.data;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;

// Click listener for DataActivity
final class DataActivity$$ViewInjector$17 extends DebouncingOnClickListener {
  final DataActivity activity;

  DataActivity$$ViewInjector$17(DataActivity activity) {
    this.activity = activity;
  }

  /**
   * Sends clicks on body_4 to onBodyClick. The view must be a RelativeLayout, or the cast throws.
   */
  @Override 
  public void doClick(View p0) {
    activity.onBodyClick((RelativeLayout) p0);
  }
}
