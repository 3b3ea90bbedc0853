package com.zentelor.stylist.ui.data;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

// Click listener for DataActivity
final class DataActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final DataActivity activity;

  DataActivity$$ViewInjector$3(DataActivity activity) {
    this.activity = activity;
  }

  /**
   * Sends clicks on image_3 to onImageClick. A view that is not an ImageView would throw.
   */
  @Override 
  public void doClick(View p0) {
    activity.onImageClick((ImageView) p0);
  }
}
