package com.zentelor.stylist.ui.home;

/**
 * Posted to the DrawerLayout by setUpDrawer, which assigns drawerToggle before posting it.
 */
class NavigationDrawerFragment$5 implements Runnable {
  final NavigationDrawerFragment fragment;

  NavigationDrawerFragment$5(NavigationDrawerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.drawerToggle.syncState();
  }
}
