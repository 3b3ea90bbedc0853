/*
 * ButterKnife binding for InfoLayout. inject casts the views with the collect, share, describe,
 * evaluation_layout and goods_layout ids into their fields, and findRequiredView fails if any id
 * is absent. reset clears the fields again.
 */
package com.zentelor.stylist.diy;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

public class InfoLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, InfoLayout target, Object source) {
    target.collect = (CollectImageView) finder.findRequiredView(source, R.id.collect, "field 'collect'");
    target.share = (ShareImageView) finder.findRequiredView(source, R.id.share, "field 'share'");
    target.describe = (TextView) finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.evaluationLayout = (EvaluationLayout) finder.findRequiredView(source, R.id.evaluation_layout, "field 'evaluationLayout'");
    target.goodsLayout = (GoodsLayout) finder.findRequiredView(source, R.id.goods_layout, "field 'goodsLayout'");
  }

  /**
   * Drops the five references so the subviews can be released.
   */
  public static void reset(InfoLayout target) {
    target.collect = null;
    target.share = null;
    target.describe = null;
    target.evaluationLayout = null;
    target.goodsLayout = null;
  }
}
