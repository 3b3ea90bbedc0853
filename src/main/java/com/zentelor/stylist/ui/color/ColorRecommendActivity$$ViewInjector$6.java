package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Close button listener. It calls onClose, which goes back to HomeActivity.
 */
final class ColorRecommendActivity$$ViewInjector$6 extends DebouncingOnClickListener {
  final ColorRecommendActivity activity;

  ColorRecommendActivity$$ViewInjector$6(ColorRecommendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClose();
  }
}
