package com.zentelor.stylist.ui.home;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Drawer toggle that refreshes the options menu whenever either override runs.
 */
class NavigationDrawerFragment$4 extends ActionBarDrawerToggle {
  final NavigationDrawerFragment fragment;

  NavigationDrawerFragment$4(NavigationDrawerFragment fragment, Activity activity,
      DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
      int closeDrawerContentDescRes) {
    super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    this.fragment = fragment;
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    super.onDrawerClosed(drawerView);
    // Skipped when the fragment is not added, because getActivity may then be null.
    if (fragment.isAdded()) {
      fragment.getActivity().invalidateOptionsMenu();
    }
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    super.onDrawerOpened(drawerView);
    if (fragment.isAdded()) {
      // Only the first call saves the flag. The key must match PREF_DRAWER_LEARNED.
      if (!fragment.userLearnedDrawer) {

        fragment.userLearnedDrawer = true;
        NavigationDrawerFragment.saveSetting(fragment.getActivity(), "navigation_drawer_learned", "true");
      }
      fragment.getActivity().invalidateOptionsMenu();
    }
  }
}
