package com.zentelor.stylist.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the shopping menu item.
 */
final class NavigationDrawerFragment$$ViewInjector$6 extends DebouncingOnClickListener {
  final NavigationDrawerFragment fragment;

  /**
   * Keeps the target fragment so each click can be forwarded to it.
   */
  NavigationDrawerFragment$$ViewInjector$6(NavigationDrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onDrawerItemClick(view);
  }
}
