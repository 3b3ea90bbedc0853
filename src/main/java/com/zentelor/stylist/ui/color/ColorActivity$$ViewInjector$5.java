package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends pack button taps to selectPack; quick repeat taps are debounced.
 */
final class ColorActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  final ColorActivity target;

  ColorActivity$$ViewInjector$5(ColorActivity activity) {
    target = activity;
  }

  @Override 
  public void doClick(
    View view
  ) {
    target.selectPack();
  }
}
