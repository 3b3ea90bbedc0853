package com.zentelor.stylist.ui.login.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a register tap to onRegister. The debouncing base drops rapid repeat taps.
 */
final class PhoneLoginActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final PhoneLoginActivity target;

  PhoneLoginActivity$$ViewInjector$3(PhoneLoginActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onRegister();
  }
}
