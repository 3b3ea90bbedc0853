/*
 * Wires the cover view in ColorGuideActivity's layout to a debounced listener that calls
 * dismissGuide, so a tap on the cover closes the guide.
 */
package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.stylist.R;

public class ColorGuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ColorGuideActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cover, "method 'onCover'");
    view.setOnClickListener(new CoverClick(target));
  }

  /**
   * Empty because the guide binds no view fields, only the cover's click.
   */
  public static void reset(ColorGuideActivity target) {
  }

  static final class CoverClick extends DebouncingOnClickListener {
    final ColorGuideActivity target;

    CoverClick(ColorGuideActivity activity) {
      target = activity;
    }

    @Override 
    public void doClick(
      View view
    ) {
      target.dismissGuide();
    }
  }
}
