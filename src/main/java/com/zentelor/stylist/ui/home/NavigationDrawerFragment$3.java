package com.zentelor.stylist.ui.home;

/**
 * Delayed drawer selection. It carries the position captured at click time.
 */
class NavigationDrawerFragment$3 implements Runnable {
  final NavigationDrawerFragment outerFragment;
  final int position;

  NavigationDrawerFragment$3(NavigationDrawerFragment fragment, int i) {
    outerFragment = fragment;
    position = i;
  }

  @Override
  public void run() {
    outerFragment.callbacks.onNavigationDrawerItemSelected(position);
  }
}
