/*
 * Dagger binding that supplies PhoneVerifyCodePasswordChecker through its no-argument constructor.
 * The false passed to the superclass marks it not singleton, so get builds a new instance on each
 * call.
 */
package com.zentelor.stylist.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class PhoneVerifyCodePasswordChecker$$InjectAdapter extends Binding<PhoneVerifyCodePasswordChecker> implements Provider<PhoneVerifyCodePasswordChecker> {

  public PhoneVerifyCodePasswordChecker$$InjectAdapter() {
    super("com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker", "members/com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker", false, PhoneVerifyCodePasswordChecker.class);
  }

  @Override
  public PhoneVerifyCodePasswordChecker get() {
    PhoneVerifyCodePasswordChecker result = new PhoneVerifyCodePasswordChecker();
    return result;
  }

}
