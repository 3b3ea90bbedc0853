package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends shoes button taps to selectShoes; quick repeat taps are debounced.
 */
final class ColorActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final ColorActivity target;

  ColorActivity$$ViewInjector$4(ColorActivity activity) {
    target = activity;
  }

  @Override 
  public void doClick(
    View view
  ) {
    target.selectShoes();
  }
}
