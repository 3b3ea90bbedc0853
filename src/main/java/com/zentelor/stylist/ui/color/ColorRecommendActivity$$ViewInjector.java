package com.zentelor.stylist.ui.color;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentelor.picker.RecommendColorView;
import com.zentelor.stylist.R;

/**
 * Fills the activity's view fields from layout ids and attaches its click handlers.
 */
public class ColorRecommendActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ColorRecommendActivity target, Object source) {
    View view;
    // The view is kept in a local so the same lookup both fills the field and receives the
    // listener. The string names the field and method bound to this id.
    view = finder.findRequiredView(source, R.id.jacket_color_view, "field 'mJacketColorView' and method 'onClick'");
    target.mJacketColorView = (RecommendColorView) view;
    view.setOnClickListener(new ColorRecommendActivity.JacketColorClick(target));
    // The layout around each color view is looked up as well, so onCreate can hide a slot that has
    // no color.
    target.mJacketColorLayout = (RelativeLayout) finder.findRequiredView(source, R.id.jacket_color_layout, "field 'mJacketColorLayout'");
    view = finder.findRequiredView(source, R.id.coat_color_view, "field 'mCoatColorView' and method 'onClick'");
    target.mCoatColorView = (RecommendColorView) view;
    view.setOnClickListener(new ColorRecommendActivity.CoatColorClick(target));
    target.mCoatColorLayout = (RelativeLayout) finder.findRequiredView(source, R.id.coat_color_layout, "field 'mCoatColorLayout'");
    view = finder.findRequiredView(source, R.id.bottoms_color_view, "field 'mBottomsColorView' and method 'onClick'");
    target.mBottomsColorView = (RecommendColorView) view;
    view.setOnClickListener(new ColorRecommendActivity.BottomsColorClick(target));
    target.mBottomsColorLayout = (RelativeLayout) finder.findRequiredView(source, R.id.bottoms_color_layout, "field 'mBottomsColorLayout'");
    view = finder.findRequiredView(source, R.id.shoes_color_view, "field 'mShoesColorView' and method 'onClick'");
    target.mShoesColorView = (RecommendColorView) view;
    view.setOnClickListener(new ColorRecommendActivity.ShoesColorClick(target));
    target.mShoesColorLayout = (RelativeLayout) finder.findRequiredView(source, R.id.shoes_color_layout, "field 'mShoesColorLayout'");
    view = finder.findRequiredView(source, R.id.pack_color_view, "field 'mPackColorView' and method 'onClick'");
    target.mPackColorView = (RecommendColorView) view;
    view.setOnClickListener(new ColorRecommendActivity.PackColorClick(target));
    target.mPackColorLayout = (RelativeLayout) finder.findRequiredView(source, R.id.pack_color_layout, "field 'mPackColorLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.reminder = (TextView) finder.findRequiredView(source, R.id.reminder, "field 'reminder'");
    // close and back have no field. Only their listeners are attached.
    view = finder.findRequiredView(source, R.id.close, "method 'onClose'");
    view.setOnClickListener(new ColorRecommendActivity.CloseClick(target));
    view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
    view.setOnClickListener(new ColorRecommendActivity.BackClick(target));
  }

  /**
   * Clears the view fields only. The listeners set in inject stay on the views, and train, the
   * lists and the adapter are left as they are.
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
}
