/*
 * Binds the seven child views of a suit row to the holder's fields by id; reset clears all seven.
 */
package com.zentelor.stylist.function.refresh;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;
import com.zentelor.stylist.diy.CollectImageView;
import com.zentelor.stylist.diy.EvaluationLayout;
import com.zentelor.stylist.diy.GoodsLayout;
import com.zentelor.stylist.diy.InfoLayout;
import com.zentelor.stylist.diy.RecommendImageLayout;
import com.zentelor.stylist.diy.ShareImageView;

public class RefreshRecyclerViewAdapter$SuitViewHolder$$ViewInjector {
    /**
     * The source is the row view passed in from the SuitViewHolder constructor. Each lookup fails
     * with its field description if the id is missing, so the header and item layouts must both
     * contain all seven ids.
     */
    public static void inject(ButterKnife.Finder finder, RefreshRecyclerViewAdapter.SuitViewHolder target, Object source) {
        target.image = (RecommendImageLayout) finder.findRequiredView(source, R.id.image_layout, "field 'image'");
        target.collect = (CollectImageView) finder.findRequiredView(source, R.id.collect, "field 'collect'");
        target.share = (ShareImageView) finder.findRequiredView(source, R.id.share, "field 'share'");
        target.describe = (TextView) finder.findRequiredView(source, R.id.describe, "field 'describe'");
        target.info = (InfoLayout) finder.findRequiredView(source, R.id.info_layout, "field 'info'");
        target.evaluation = (EvaluationLayout) finder.findRequiredView(source, R.id.evaluation_layout, "field 'evaluation'");
        target.goods = (GoodsLayout) finder.findRequiredView(source, R.id.goods_layout, "field 'goods'");
    }

    /**
     * Clearing the fields drops the holder's references to the row views.
     */
    public static void reset(RefreshRecyclerViewAdapter.SuitViewHolder target) {
        target.image = null;
        target.collect = null;
        target.share = null;
        target.describe = null;
        target.info = null;
        target.evaluation = null;
        target.goods = null;
    }
}
