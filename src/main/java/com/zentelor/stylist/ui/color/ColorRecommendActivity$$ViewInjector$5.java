package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.picker.RecommendColorView;

/**
 * Pack view listener. onClick casts the view, so the bound view must be a RecommendColorView.
 */
final class ColorRecommendActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  final ColorRecommendActivity activity;

  ColorRecommendActivity$$ViewInjector$5(ColorRecommendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick((RecommendColorView) view);
  }
}
