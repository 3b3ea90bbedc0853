/*
 * Binds the two views that WelcomeActivity needs from its inflated layout, and clears them again
 * in reset. inject must run after the layout is set, because findRequiredView fails with the
 * quoted field name when an id is missing.
 */
package com.zentelor.stylist.ui.welcome;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;
import com.zentelor.stylist.diy.TextDivideLine;

public class WelcomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WelcomeActivity target, Object source) {
    
    target.textUp = (TextView) finder.findRequiredView(source, R.id.text_up, "field 'textUp'");
    target.textDivideLine = (TextDivideLine) finder.findRequiredView(source, R.id.text_middle, "field 'textDivideLine'");

  }

  public static void reset(WelcomeActivity target) {
    
    target.textUp = null;
    target.textDivideLine = null;

  }
}
