package com.zentelor.stylist.ui.data;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;

// Click listener for DataActivity
final class DataActivity$$ViewInjector$6 extends DebouncingOnClickListener {
  final DataActivity activity;

  DataActivity$$ViewInjector$6(DataActivity activity) {
    this.activity = activity;
  }

  /**
   * Sends clicks on face_color_3 to onFaceColorClick. The view must be a RelativeLayout, or the
   * cast throws.
   */
  @Override 
  public void doClick(View p0) {
    activity.onFaceColorClick((RelativeLayout) p0);
  }
}
