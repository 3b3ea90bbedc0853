package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back button listener. It calls onBack, which only finishes this activity.
 */
final class ColorRecommendActivity$$ViewInjector$7 extends DebouncingOnClickListener {
  final ColorRecommendActivity activity;

  ColorRecommendActivity$$ViewInjector$7(ColorRecommendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBack();
  }
}
