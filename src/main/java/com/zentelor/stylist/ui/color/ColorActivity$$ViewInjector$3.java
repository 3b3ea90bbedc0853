package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends bottoms button taps to selectPants; quick repeat taps are debounced.
 */
final class ColorActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final ColorActivity target;

  ColorActivity$$ViewInjector$3(ColorActivity activity) {
    target = activity;
  }

  @Override 
  public void doClick(
    View view
  ) {
    target.selectPants();
  }
}
