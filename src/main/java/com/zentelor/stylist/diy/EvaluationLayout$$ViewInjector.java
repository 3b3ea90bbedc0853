/*
 * ButterKnife view binding for EvaluationLayout. inject looks up each annotated view by id under
 * source and casts it into the matching field, and reset clears those fields again. inject is
 * reached from EvaluationLayout.bindViews. reset is its counterpart for dropping the references.
 */
package com.zentelor.stylist.diy;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

public class EvaluationLayout$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the last argument names the field
   * in that error. Each cast must match the view type at that id, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, EvaluationLayout target, Object source) {
    target.color_layout = (LinearLayout) finder.findRequiredView(source, R.id.color_layout, "field 'color_layout'");
    target.colorTv = (TextView) finder.findRequiredView(source, R.id.color_text, "field 'colorTv'");
    target.fashion_layout = (LinearLayout) finder.findRequiredView(source, R.id.fashion_layout, "field 'fashion_layout'");
    target.fashionTv = (TextView) finder.findRequiredView(source, R.id.fashion_text, "field 'fashionTv'");
    target.mood_layout = (LinearLayout) finder.findRequiredView(source, R.id.mood_layout, "field 'mood_layout'");
    target.moodTv = (TextView) finder.findRequiredView(source, R.id.mood_text, "field 'moodTv'");
    target.occasion_layout = (LinearLayout) finder.findRequiredView(source, R.id.occasion_layout, "field 'occasion_layout'");
    target.occasionTv = (TextView) finder.findRequiredView(source, R.id.occasion_text, "field 'occasionTv'");
    target.scoreLayout = (ScoreLayout) finder.findRequiredView(source, R.id.score_layout, "field 'scoreLayout'");
  }

  /**
   * Nulls every field that inject set, so the subviews can be released. The fields must not be
   * used again until inject runs.
   */
  public static void reset(EvaluationLayout target) {
    target.color_layout = null;
    target.colorTv = null;
    target.fashion_layout = null;
    target.fashionTv = null;
    target.mood_layout = null;
    target.moodTv = null;
    target.occasion_layout = null;
    target.occasionTv = null;
    target.scoreLayout = null;
  }
}
