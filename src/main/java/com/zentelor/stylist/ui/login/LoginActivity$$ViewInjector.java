/*
 * Binds LoginActivity's two login buttons: inject looks up each required view in the source and
 * attaches a debouncing click listener that calls the matching handler on the target, so quick
 * repeat taps are dropped. reset does nothing because the target keeps no view fields.
 */
package com.zentelor.stylist.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.stylist.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zentelor.stylist.ui.login.LoginActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names this
    // binding in that failure.
    view = finder.findRequiredView(source, R.id.phone_login, "method 'onPhoneLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onPhoneLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.wechat_login, "method 'onWechatLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onWechatLogin();
        }
      });
  }

  public static void reset(com.zentelor.stylist.ui.login.LoginActivity target) {
  }
}
