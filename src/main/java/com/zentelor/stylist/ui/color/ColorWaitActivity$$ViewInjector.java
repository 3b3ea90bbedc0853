/*
 * Butter Knife binder for ColorWaitActivity. inject looks up each view by id in source, casts it
 * and stores it in the matching activity field. It also wires the close button to onClose.
 * findRequiredView fails when an id is absent, and its string argument names the field or method
 * for that error. reset nulls the same twelve fields after the views are released, so stale views
 * are not held.
 */
package com.zentelor.stylist.ui.color;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentelor.stylist.R;
import com.zentelor.stylist.diy.ColorShareImageView;

public class ColorWaitActivity$$ViewInjector {
  /**
   * The finder decides how ids are looked up in source, so the same code serves an activity or a
   * view as the root.
   */
  public static void inject(ButterKnife.Finder finder, final ColorWaitActivity target, Object source) {
    target.circleWaveLayout = (CircleWaveLayout) finder.findRequiredView(source, R.id.circle_wave_layout, "field 'circleWaveLayout'");
    target.circleOrbitLayout = (RelativeLayout) finder.findRequiredView(source, R.id.circle_orbit_layout, "field 'circleOrbitLayout'");
    target.circleOrbitView = (CircleOrbitView) finder.findRequiredView(source, R.id.circle_orbit_view, "field 'circleOrbitView'");
    target.progressCircle = (ProgressCircle) finder.findRequiredView(source, R.id.progress_circle, "field 'progressCircle'");
    target.scoreTextView = (ScoreTextView) finder.findRequiredView(source, R.id.score_text_view, "field 'scoreTextView'");
    target.trainInfo = (RelativeLayout) finder.findRequiredView(source, R.id.train_info, "field 'trainInfo'");
    target.moodText = (TextView) finder.findRequiredView(source, R.id.mood_text, "field 'moodText'");
    target.occasionText = (TextView) finder.findRequiredView(source, R.id.occasion_text, "field 'occasionText'");
    target.container = (LinearLayout) finder.findRequiredView(source, R.id.container, "field 'container'");
    target.colorUpLayout = (RelativeLayout) finder.findRequiredView(source, R.id.color_up_layout, "field 'colorUpLayout'");
    target.share = (ColorShareImageView) finder.findRequiredView(source, R.id.share, "field 'share'");
    target.skill = (TextView) finder.findRequiredView(source, R.id.skill, "field 'skill'");
    View view;
    // The close button is not kept in a field; only its listener refers back to the target, which
    // is why target is final.
    view = finder.findRequiredView(source, R.id.close, "method 'onClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClose();
        }
      });
  }

  /**
   * Only the fields are cleared; the listener on the close button is left in place and still
   * refers to the target.
   */
  public static void reset(ColorWaitActivity target) {
    target.circleWaveLayout = null;
    target.circleOrbitLayout = null;
    target.circleOrbitView = null;
    target.progressCircle = null;
    target.scoreTextView = null;
    target.trainInfo = null;
    target.moodText = null;
    target.occasionText = null;
    target.container = null;
    target.colorUpLayout = null;
    target.share = null;
    target.skill = null;
  }
}
