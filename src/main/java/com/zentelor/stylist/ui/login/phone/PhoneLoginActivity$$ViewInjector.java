package com.zentelor.stylist.ui.login.phone;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

public class PhoneLoginActivity$$ViewInjector {
  /**
   * Binds both text fields and attaches the four click handlers. Each id must exist in the
   * inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, PhoneLoginActivity target, Object source) {
    target.phone = (EditText)finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.password = (EditText)finder.findRequiredView(source, R.id.password, "field 'password'");
    finder.findRequiredView(source, R.id.login, "method 'onLogin'").setOnClickListener(new PhoneLoginActivity$$ViewInjector$1(target));
    finder.findRequiredView(source, R.id.user_agreement, "method 'onUserAgreement'").setOnClickListener(new PhoneLoginActivity$$ViewInjector$2(target));
    finder.findRequiredView(source, R.id.register, "method 'onRegister'").setOnClickListener(new PhoneLoginActivity$$ViewInjector$3(target));
    finder.findRequiredView(source, R.id.forget_password, "method 'onForgetPassword'").setOnClickListener(new PhoneLoginActivity$$ViewInjector$4(target));
  }

  /**
   * Clears only the fields. The click listeners stay on their views.
   */
  public static void reset(PhoneLoginActivity target) {
    target.phone = null;
    target.password = null;
  }
}
