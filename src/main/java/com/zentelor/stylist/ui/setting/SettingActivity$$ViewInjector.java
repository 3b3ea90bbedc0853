/*
 * Connects SettingActivity's layout to its code. inject looks up the cache-size text view and five
 * clickable rows in source and stores the text view in the activity. It gives each row a click
 * listener that calls the matching activity method. reset drops the stored text view.
 */
package com.zentelor.stylist.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.stylist.R;

public class SettingActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final SettingActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted description names the field or
    // method in that failure.
    view = finder.findRequiredView(source, R.id.cache_size, "field 'cacheSize'");
    target.cacheSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.cache, "method 'onCacheDelete'");
    // Clicks go through DebouncingOnClickListener, which drops further clicks until the current
    // one has been handled.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.clearCache();
          }
        });
    view = finder.findRequiredView(source, R.id.update, "method 'onUpdate'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.updateApp();
          }
        });
    view = finder.findRequiredView(source, R.id.feedback, "method 'onFeedback'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.openFeedback();
          }
        });
    view = finder.findRequiredView(source, R.id.about, "method 'onAbout'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.openAbout();
          }
        });
    view = finder.findRequiredView(source, R.id.logout, "method 'onLogout'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.logout();
          }
        });
  }

  /**
   * Only the field reference is cleared; the listeners set by inject stay on their views.
   */
  public static void reset(SettingActivity target) {
    target.cacheSize = null;
  }
}
