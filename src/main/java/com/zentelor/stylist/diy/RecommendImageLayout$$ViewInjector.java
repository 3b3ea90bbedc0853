/*
 * ButterKnife binding that fills RecommendImageLayout's image and progress bar fields by id, fails
 * if either id is missing, and nulls both fields in reset.
 */
package com.zentelor.stylist.diy;

import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

public class RecommendImageLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RecommendImageLayout target, Object source) {
    target.mImageIv = (ImageView) finder.findRequiredView(source, R.id.image, "field 'mImageIv'");
    target.mProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
  }

  public static void reset(RecommendImageLayout target) {
    target.mImageIv = null;
    target.mProgressBar = null;
  }
}
