/*
 * Binds ForgetActivity's views by first running RegisterActivity's binder, so every inherited
 * field is set, then finding the next button; reset undoes both in the same order.
 */
package com.zentelor.stylist.ui.login.forget;

import android.widget.Button;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.login.register.RegisterActivity$$ViewInjector;

public class ForgetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ForgetActivity target, Object source) {
    RegisterActivity$$ViewInjector.inject(finder, target, source);
    target.mNextBtn = (Button) finder.findRequiredView(source, R.id.next, "field 'mNextBtn'");
  }

  public static void reset(ForgetActivity target) {
    RegisterActivity$$ViewInjector.reset(target);
    target.mNextBtn = null;
  }
}
