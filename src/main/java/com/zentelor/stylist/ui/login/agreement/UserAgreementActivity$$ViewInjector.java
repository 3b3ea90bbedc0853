/*
 * Binds the web_view view from the source into UserAgreementActivity's mWebView field, failing if
 * that id is missing. reset sets the field to null so the activity stops holding the view.
 */
package com.zentelor.stylist.ui.login.agreement;

import android.view.View;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

public class UserAgreementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.zentelor.stylist.ui.login.agreement.UserAgreementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = (android.webkit.WebView) view;
  }

  public static void reset(com.zentelor.stylist.ui.login.agreement.UserAgreementActivity target) {
    target.mWebView = null;
  }
}
