package com.zentelor.stylist.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

/**
 * Assigns userNameEt from the user_name view. After reset sets it to null, the field must not be
 * used.
 */
public class ModifyUserNameActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ModifyUserNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameEt'");
    target.userNameEt = (EditText) view;
  }

  public static void reset(ModifyUserNameActivity target) {
    target.userNameEt = null;
  }
}
