package com.zentelor.stylist.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;
import com.makeramen.RoundedImageView;

/**
 * Binds the fragment's view fields and click listeners from the inflated drawer layout.
 */
public class NavigationDrawerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zentelor.stylist.ui.home.NavigationDrawerFragment target, Object source) {
    target.mUserNameTv = (TextView) finder.findRequiredView(source, R.id.user_name, "field 'mUserNameTv'");
    View view;
    // The avatar view is stored in a field and also gets a click listener.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarIv' and method 'onAvatar'");
    target.mAvatarIv = (RoundedImageView) view;
    view.setOnClickListener(
      new NavigationDrawerFragment$$ViewInjector$1(target)
    );
    view = finder.findRequiredView(source, R.id.modify_user_name, "method 'onModifyUserName'");
    view.setOnClickListener(
      new NavigationDrawerFragment$$ViewInjector$2(target)
    );
    view = finder.findRequiredView(source, R.id.container, "method 'onContainer'");
    view.setOnClickListener(
      new NavigationDrawerFragment$$ViewInjector$3(target)
    );
    // Each menu item gets its own listener, and every one of them calls onDrawerItemClick.
    view = finder.findRequiredView(source, R.id.home, "method 'onClick'");
    view.setOnClickListener(
      new NavigationDrawerFragment$$ViewInjector$4(target)
    );
    view = finder.findRequiredView(source, R.id.collect, "method 'onClick'");
    view.setOnClickListener(
      new NavigationDrawerFragment$$ViewInjector$5(target)
    );
    view = finder.findRequiredView(source, R.id.shopping, "method 'onClick'");
    view.setOnClickListener(
      new NavigationDrawerFragment$$ViewInjector$6(target)
    );
    view = finder.findRequiredView(source, R.id.data_card, "method 'onClick'");
    view.setOnClickListener(
      new NavigationDrawerFragment$$ViewInjector$7(target)
    );
    view = finder.findRequiredView(source, R.id.history, "method 'onClick'");
    view.setOnClickListener(
      new NavigationDrawerFragment$$ViewInjector$8(target)
    );
    view = finder.findRequiredView(source, R.id.setting, "method 'onClick'");
    view.setOnClickListener(
      new NavigationDrawerFragment$$ViewInjector$9(target)
    );
    // This array's order must match the order in the @InjectViews annotation, because
    // onDrawerItemClick takes its index as the position.
    target.menuItems = ButterKnife.Finder.listOf(new LinearLayout[] {
        (LinearLayout) finder.findRequiredView(source, R.id.home, "itemLists"),
        (LinearLayout) finder.findRequiredView(source, R.id.collect, "itemLists"),
        (LinearLayout) finder.findRequiredView(source, R.id.shopping, "itemLists"),
        (LinearLayout) finder.findRequiredView(source, R.id.data_card, "itemLists"),
        (LinearLayout) finder.findRequiredView(source, R.id.history, "itemLists"),
        (LinearLayout) finder.findRequiredView(source, R.id.setting, "itemLists")
    });
  }

  /**
   * Clears only the view fields; the click listeners stay attached to the views.
   */
  public static void reset(NavigationDrawerFragment target) {
    target.mUserNameTv = null;
    target.mAvatarIv = null;
    target.menuItems = null;
  }
}
