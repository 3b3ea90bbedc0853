package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends coat button taps to selectCoat; quick repeat taps are debounced.
 */
final class ColorActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final ColorActivity target;

  ColorActivity$$ViewInjector$2(ColorActivity activity) {
    target = activity;
  }

  @Override 
  public void doClick(
    View view
  ) {
    target.selectCoat();
  }
}
