/*
 * Receives the index of the drawer entry the user selected; HomeActivity implements it.
 */
package com.zentelor.stylist.ui.home;

public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
