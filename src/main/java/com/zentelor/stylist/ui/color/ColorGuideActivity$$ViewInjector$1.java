package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the cover view to dismissGuide; quick repeat taps are debounced.
 */
final class ColorGuideActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final ColorGuideActivity target;

  ColorGuideActivity$$ViewInjector$1(ColorGuideActivity activity) {
    target = activity;
  }

  @Override 
  public void doClick(
    View view
  ) {
    target.dismissGuide();
  }
}
