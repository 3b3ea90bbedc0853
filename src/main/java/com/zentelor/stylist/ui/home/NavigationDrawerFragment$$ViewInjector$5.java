package com.zentelor.stylist.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the collect menu item.
 */
final class NavigationDrawerFragment$$ViewInjector$5 extends DebouncingOnClickListener {
  final NavigationDrawerFragment fragment;

  /**
   * Keeps the target fragment so each click can be forwarded to it.
   */
  NavigationDrawerFragment$$ViewInjector$5(NavigationDrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onDrawerItemClick(view);
  }
}
