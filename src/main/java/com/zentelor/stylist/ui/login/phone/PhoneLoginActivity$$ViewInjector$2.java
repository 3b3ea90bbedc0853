package com.zentelor.stylist.ui.login.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards an agreement tap to onUserAgreement. The debouncing base drops rapid repeat taps.
 */
final class PhoneLoginActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final PhoneLoginActivity target;

  PhoneLoginActivity$$ViewInjector$2(PhoneLoginActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onUserAgreement();
  }
}
