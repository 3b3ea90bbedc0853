package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends jacket button taps to selectJacket; quick repeat taps are debounced.
 */
final class ColorActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final ColorActivity target;

  ColorActivity$$ViewInjector$1(ColorActivity activity) {
    target = activity;
  }

  @Override 
  public void doClick(
    View view
  ) {
    target.selectJacket();
  }
}
