/*
 * Looks up the six child views of one history row by id and stores them on a HistoryViewHolder.
 * reset sets all six back to null.
 */
package com.zentelor.stylist.ui.history;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HistoryActivity$HistoryViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, HistoryActivity.HistoryViewHolder holder, Object source)
  {
    // source is the row's root view passed from the HistoryViewHolder constructor. Each lookup
    // throws, naming the field, if its id is absent from the row layout, so after inject returns
    // every field holds a view.
    holder.image = ((ImageView)finder.findRequiredView(source, com.zentelor.stylist.R.id.image, "field 'image'"));
    holder.scoreText = ((TextView)finder.findRequiredView(source, com.zentelor.stylist.R.id.score_text, "field 'scoreText'"));
    holder.time = ((TextView)finder.findRequiredView(source, com.zentelor.stylist.R.id.time, "field 'time'"));
    holder.occasionText = ((TextView)finder.findRequiredView(source, com.zentelor.stylist.R.id.occasion_text, "field 'occasionText'"));
    holder.moodText = ((TextView)finder.findRequiredView(source, com.zentelor.stylist.R.id.mood_text, "field 'moodText'"));
    holder.container = ((FrameLayout)finder.findRequiredView(source, com.zentelor.stylist.R.id.container, "field 'container'"));
  }

  public static void reset(HistoryActivity.HistoryViewHolder holder) {
    holder.image = null;
    holder.scoreText = null;
    holder.time = null;
    holder.occasionText = null;
    holder.moodText = null;
    holder.container = null;
  }
}
