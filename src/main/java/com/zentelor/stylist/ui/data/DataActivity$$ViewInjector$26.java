package com.zentelor.stylist.ui.data;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

// Click listener for DataActivity
final class DataActivity$$ViewInjector$26 extends DebouncingOnClickListener {
  final DataActivity activity;

  DataActivity$$ViewInjector$26(DataActivity activity) {
    this.activity = activity;
  }

  /**
   * Sends clicks on style_8 to onStyleClick. The view must be a TextView, or the cast throws.
   */
  @Override 
  public void doClick(View p0) {
    activity.onStyleClick((TextView) p0);
  }
}
