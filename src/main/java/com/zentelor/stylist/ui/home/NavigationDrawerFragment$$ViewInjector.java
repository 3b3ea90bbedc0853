/*
 * Binds the drawer fragment's views and click handlers from a view tree. inject looks up each
 * required view by id in source through the Finder. It stores the user name view, the avatar and
 * six menu layouts in the target's fields, and attaches a DebouncingOnClickListener subclass to
 * each clickable view. Each listener keeps the fragment and forwards doClick to one fragment
 * method. reset clears the three view fields. The six menu ids get both a click listener and a
 * slot in menuItems, so the list order decides the position the fragment reports.
 */
package com.zentelor.stylist.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.stylist.R;
import com.makeramen.RoundedImageView;

public class NavigationDrawerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zentelor.stylist.ui.home.NavigationDrawerFragment target, Object source) {
    // findRequiredView throws when the id is absent from source; the text names the field or
    // method in that error.
    target.mUserNameTv = (TextView) finder.findRequiredView(source, R.id.user_name, "field 'mUserNameTv'");
    View view;
    // One lookup serves both as the mAvatarIv field and as the click target for onAvatarClick.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarIv' and method 'onAvatar'");
    target.mAvatarIv = (RoundedImageView) view;
    view.setOnClickListener(
      new AvatarClick(target)
    );
    view = finder.findRequiredView(source, R.id.modify_user_name, "method 'onModifyUserName'");
    view.setOnClickListener(
      new ModifyUserNameClick(target)
    );
    view = finder.findRequiredView(source, R.id.container, "method 'onContainer'");
    view.setOnClickListener(
      new ContainerClick(target)
    );
    // The six ids from home to setting all reach the same fragment method, each through its own
    // listener class, and each passes the clicked view along.
    view = finder.findRequiredView(source, R.id.home, "method 'onClick'");
    view.setOnClickListener(
      new HomeItemClick(target)
    );
    view = finder.findRequiredView(source, R.id.collect, "method 'onClick'");
    view.setOnClickListener(
      new CollectItemClick(target)
    );
    view = finder.findRequiredView(source, R.id.shopping, "method 'onClick'");
    view.setOnClickListener(
      new ShoppingItemClick(target)
    );
    view = finder.findRequiredView(source, R.id.data_card, "method 'onClick'");
    view.setOnClickListener(
      new DataCardItemClick(target)
    );
    view = finder.findRequiredView(source, R.id.history, "method 'onClick'");
    view.setOnClickListener(
      new HistoryItemClick(target)
    );
    view = finder.findRequiredView(source, R.id.setting, "method 'onClick'");
    view.setOnClickListener(
      new SettingItemClick(target)
    );
    // The same ids are looked up again in a fixed order: home, collect, shopping, data_card,
    // history, setting. onDrawerItemClick calls indexOf on this list, so home maps to 0 and
    // setting to 5. Reordering these lookups changes the positions the fragment sends to its
    // callbacks.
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
   * Only the fields are cleared; the listeners set by inject stay attached to their views.
   */
  public static void reset(NavigationDrawerFragment target) {
    target.mUserNameTv = null;
    target.mAvatarIv = null;
    target.menuItems = null;
  }

  /**
   * The debouncing base ignores a click that follows another one before a runnable it posts to the
   * main thread re-enables clicks; doClick runs only for accepted clicks.
   */
  static final class AvatarClick extends DebouncingOnClickListener {
    final NavigationDrawerFragment fragment;

    AvatarClick(NavigationDrawerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // Opens the avatar source sheet on the fragment.
      fragment.onAvatarClick();
    }
  }

  static final class ModifyUserNameClick extends DebouncingOnClickListener {
    final NavigationDrawerFragment fragment;

    ModifyUserNameClick(NavigationDrawerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // Starts the rename activity through the fragment.
      fragment.onModifyUserNameClick();
    }
  }

  static final class ContainerClick extends DebouncingOnClickListener {
    final NavigationDrawerFragment fragment;

    ContainerClick(NavigationDrawerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // Forwards to a fragment method whose body is empty.
      fragment.onContainerClick();
    }
  }

  /**
   * HomeItemClick through SettingItemClick differ only in their class. Each one hands the clicked
   * view on so the fragment can find its index in menuItems.
   */
  static final class HomeItemClick extends DebouncingOnClickListener {
    final NavigationDrawerFragment fragment;

    HomeItemClick(NavigationDrawerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // The view passed here is the home layout, which indexOf turns into position 0.
      fragment.onDrawerItemClick(view);
    }
  }

  static final class CollectItemClick extends DebouncingOnClickListener {
    final NavigationDrawerFragment fragment;

    CollectItemClick(NavigationDrawerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onDrawerItemClick(view);
    }
  }

  static final class ShoppingItemClick extends DebouncingOnClickListener {
    final NavigationDrawerFragment fragment;

    ShoppingItemClick(NavigationDrawerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onDrawerItemClick(view);
    }
  }

  static final class DataCardItemClick extends DebouncingOnClickListener {
    final NavigationDrawerFragment fragment;

    DataCardItemClick(NavigationDrawerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onDrawerItemClick(view);
    }
  }

  static final class HistoryItemClick extends DebouncingOnClickListener {
    final NavigationDrawerFragment fragment;

    HistoryItemClick(NavigationDrawerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onDrawerItemClick(view);
    }
  }

  static final class SettingItemClick extends DebouncingOnClickListener {
    final NavigationDrawerFragment fragment;

    SettingItemClick(NavigationDrawerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // The setting layout is last in menuItems, so this click yields position 5.
      fragment.onDrawerItemClick(view);
    }
  }
}
