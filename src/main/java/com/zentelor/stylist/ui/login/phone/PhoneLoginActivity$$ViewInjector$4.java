package com.zentelor.stylist.ui.login.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a forgotten-password tap to onForgetPassword. The debouncing base drops rapid repeat
 * taps.
 */
final class PhoneLoginActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final PhoneLoginActivity target;

  PhoneLoginActivity$$ViewInjector$4(PhoneLoginActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onForgetPassword();
  }
}
