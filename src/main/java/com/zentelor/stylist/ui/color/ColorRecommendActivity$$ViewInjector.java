/*
 * Binds the activity's layout views into its fields and wires its click handlers. inject looks up
 * each view by id, throwing through findRequiredView when one is absent. It stores the color
 * slots, their container layouts, the list and the reminder text, and attaches a debouncing
 * listener that forwards to the activity. The close and back views get listeners but no field.
 * reset nulls every stored field and leaves the listeners in place.
 */
package com.zentelor.stylist.ui.color;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.picker.RecommendColorView;
import com.zentelor.stylist.R;

public class ColorRecommendActivity$$ViewInjector {
  /**
   * source is what the finder searches for views; target receives the fields and the click
   * callbacks.
   */
  public static void inject(final ButterKnife.Finder finder, final ColorRecommendActivity target, Object source) {
    View view;
    // The description string appears in the error raised when the id is missing from the layout,
    // naming the field and method that needed it.
    view = finder.findRequiredView(source, R.id.jacket_color_view, "field 'mJacketColorView' and method 'onClick'");
    target.mJacketColorView = (RecommendColorView) view;
    // The listener goes on the same view just stored, so a tap delivers that RecommendColorView to
    // onClick.
    view.setOnClickListener(new JacketColorClick(target));
    target.mJacketColorLayout = (RelativeLayout) finder.findRequiredView(source, R.id.jacket_color_layout, "field 'mJacketColorLayout'");
    view = finder.findRequiredView(source, R.id.coat_color_view, "field 'mCoatColorView' and method 'onClick'");
    target.mCoatColorView = (RecommendColorView) view;
    view.setOnClickListener(new CoatColorClick(target));
    target.mCoatColorLayout = (RelativeLayout) finder.findRequiredView(source, R.id.coat_color_layout, "field 'mCoatColorLayout'");
    view = finder.findRequiredView(source, R.id.bottoms_color_view, "field 'mBottomsColorView' and method 'onClick'");
    target.mBottomsColorView = (RecommendColorView) view;
    view.setOnClickListener(new BottomsColorClick(target));
    target.mBottomsColorLayout = (RelativeLayout) finder.findRequiredView(source, R.id.bottoms_color_layout, "field 'mBottomsColorLayout'");
    view = finder.findRequiredView(source, R.id.shoes_color_view, "field 'mShoesColorView' and method 'onClick'");
    target.mShoesColorView = (RecommendColorView) view;
    view.setOnClickListener(new ShoesColorClick(target));
    target.mShoesColorLayout = (RelativeLayout) finder.findRequiredView(source, R.id.shoes_color_layout, "field 'mShoesColorLayout'");
    view = finder.findRequiredView(source, R.id.pack_color_view, "field 'mPackColorView' and method 'onClick'");
    target.mPackColorView = (RecommendColorView) view;
    view.setOnClickListener(new PackColorClick(target));
    target.mPackColorLayout = (RelativeLayout) finder.findRequiredView(source, R.id.pack_color_layout, "field 'mPackColorLayout'");
    // The list and the reminder only need fields and get no listener.
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.reminder = (TextView) finder.findRequiredView(source, R.id.reminder, "field 'reminder'");
    // Close and back are looked up only to attach listeners, so a missing id still fails but
    // nothing is stored.
    view = finder.findRequiredView(source, R.id.close, "method 'onClose'");
    view.setOnClickListener(new CloseClick(target));
    view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
    view.setOnClickListener(new BackClick(target));
  }

  /**
   * Clears only the twelve view fields; the listeners still hold the activity until the views
   * themselves are released.
   */
  public static void reset(ColorRecommendActivity target) {
    target.mJacketColorView = null;
    target.mJacketColorLayout = null;
    target.mCoatColorView = null;
    target.mCoatColorLayout = null;
    target.mBottomsColorView = null;
    target.mBottomsColorLayout = null;
    target.mShoesColorView = null;
    target.mShoesColorLayout = null;
    target.mPackColorView = null;
    target.mPackColorLayout = null;
    target.recyclerView = null;
    target.reminder = null;
  }

  /**
   * Debounced forwarder for the jacket slot. DebouncingOnClickListener drops a second click that
   * arrives before the main thread re-enables clicks, so a double tap produces one call.
   */
  static final class JacketColorClick extends DebouncingOnClickListener {
    final ColorRecommendActivity activity;

    JacketColorClick(ColorRecommendActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // The cast holds because this listener is attached only to the jacket RecommendColorView.
      activity.onClick((RecommendColorView) view);
    }
  }

  /**
   * Same forwarding as the jacket listener. All five slot listeners call one onClick, which tells
   * the slots apart by the view passed in.
   */
  static final class CoatColorClick extends DebouncingOnClickListener {
    final ColorRecommendActivity activity;

    CoatColorClick(ColorRecommendActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick((RecommendColorView) view);
    }
  }

  static final class BottomsColorClick extends DebouncingOnClickListener {
    final ColorRecommendActivity activity;

    BottomsColorClick(ColorRecommendActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick((RecommendColorView) view);
    }
  }

  static final class ShoesColorClick extends DebouncingOnClickListener {
    final ColorRecommendActivity activity;

    ShoesColorClick(ColorRecommendActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick((RecommendColorView) view);
    }
  }

  static final class PackColorClick extends DebouncingOnClickListener {
    final ColorRecommendActivity activity;

    PackColorClick(ColorRecommendActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick((RecommendColorView) view);
    }
  }

  /**
   * Ignores the tapped view and calls onClose, which returns to the home screen.
   */
  static final class CloseClick extends DebouncingOnClickListener {
    final ColorRecommendActivity activity;

    CloseClick(ColorRecommendActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClose();
    }
  }

  /**
   * Calls onBack, which finishes this activity.
   */
  static final class BackClick extends DebouncingOnClickListener {
    final ColorRecommendActivity activity;

    BackClick(ColorRecommendActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onBack();
    }
  }
}
