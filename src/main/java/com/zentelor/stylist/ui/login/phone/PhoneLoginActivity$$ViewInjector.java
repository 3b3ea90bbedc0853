/*
 * Binds PhoneLoginActivity's views and clicks. inject looks up the two text fields and attaches
 * one listener class per button, each forwarding to the matching activity method. reset clears
 * only the fields.
 */
package com.zentelor.stylist.ui.login.phone;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.stylist.R;

public class PhoneLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, PhoneLoginActivity target, Object source) {
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field or method in that failure.
    target.phone = (EditText)finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.password = (EditText)finder.findRequiredView(source, R.id.password, "field 'password'");
    // The buttons are not stored; they only receive listeners, so they have no fields for reset to
    // clear.
    finder.findRequiredView(source, R.id.login, "method 'onLogin'").setOnClickListener(new LoginClick(target));
    finder.findRequiredView(source, R.id.user_agreement, "method 'onUserAgreement'").setOnClickListener(new UserAgreementClick(target));
    finder.findRequiredView(source, R.id.register, "method 'onRegister'").setOnClickListener(new RegisterClick(target));
    finder.findRequiredView(source, R.id.forget_password, "method 'onForgetPassword'").setOnClickListener(new ForgetPasswordClick(target));
  }

  /**
   * The click listeners stay on their views and still hold the activity after this runs.
   */
  public static void reset(PhoneLoginActivity target) {
    target.phone = null;
    target.password = null;
  }

  /**
   * DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a fast
   * double tap calls onLogin once.
   */
  static final class LoginClick extends DebouncingOnClickListener {
    final PhoneLoginActivity target;

    LoginClick(PhoneLoginActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onLogin();
    }
  }

  static final class UserAgreementClick extends DebouncingOnClickListener {
    final PhoneLoginActivity target;

    UserAgreementClick(PhoneLoginActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onUserAgreement();
    }
  }

  static final class RegisterClick extends DebouncingOnClickListener {
    final PhoneLoginActivity target;

    RegisterClick(PhoneLoginActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onRegister();
    }
  }

  static final class ForgetPasswordClick extends DebouncingOnClickListener {
    final PhoneLoginActivity target;

    ForgetPasswordClick(PhoneLoginActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      this.target.onForgetPassword();
    }
  }
}
