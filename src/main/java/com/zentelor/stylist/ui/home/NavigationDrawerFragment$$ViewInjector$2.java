package com.zentelor.stylist.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the modify_user_name view.
 */
final class NavigationDrawerFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final NavigationDrawerFragment fragment;

  /**
   * Keeps the target fragment so each click can be forwarded to it.
   */
  NavigationDrawerFragment$$ViewInjector$2(NavigationDrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onModifyUserNameClick();
  }
}
