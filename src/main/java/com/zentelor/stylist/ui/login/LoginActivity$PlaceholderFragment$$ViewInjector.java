/*
 * Copies the fragment's four views from an inflated source into its fields, casting each one to
 * its field's type. reset clears the same four fields so the fragment no longer holds those views.
 */
package com.zentelor.stylist.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

public class LoginActivity$PlaceholderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.zentelor.stylist.ui.login.LoginActivity.PlaceholderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.text_up, "field 'textUp'");
    target.textUp = (android.widget.TextView) view;
    // The layout id text_middle fills the field textDivideLine, so the two names differ, and
    // renaming either side means changing this pair together.
    view = finder.findRequiredView(source, R.id.text_middle, "field 'textDivideLine'");
    target.textDivideLine = (com.zentelor.stylist.diy.TextDivideLine) view;
    view = finder.findRequiredView(source, R.id.text_down, "field 'textDown'");
    target.textDown = (android.widget.TextView) view;
  }

  public static void reset(com.zentelor.stylist.ui.login.LoginActivity.PlaceholderFragment target) {
    target.image = null;
    target.textUp = null;
    target.textDivideLine = null;
    target.textDown = null;
  }
}
