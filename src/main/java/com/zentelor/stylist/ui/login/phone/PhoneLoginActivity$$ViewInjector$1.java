package com.zentelor.stylist.ui.login.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a login tap to onLogin. The debouncing base drops rapid repeat taps.
 */
final class PhoneLoginActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final PhoneLoginActivity target;

  PhoneLoginActivity$$ViewInjector$1(PhoneLoginActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onLogin();
  }
}
