/*
 * Adapter for the suit list that turns rows into holders and forwards binding to a RefreshViewI.
 * Header and item rows both use SuitViewHolder with a fixed height and are bound by
 * listener.bindSuit, which gets the row type to tell them apart. The footer row has an empty
 * holder, and binding it asks the listener to load more, so scrolling to the end fetches the next
 * page.
 */
package com.zentelor.stylist.function.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.RecommendWrapper;
import com.zentelor.stylist.diy.CollectImageView;
import com.zentelor.stylist.diy.EvaluationLayout;
import com.zentelor.stylist.diy.GoodsLayout;
import com.zentelor.stylist.diy.InfoLayout;
import com.zentelor.stylist.diy.RecommendImageLayout;
import com.zentelor.stylist.diy.ShareImageView;
import com.zentelor.stylist.utils.Constants;

public class RefreshRecyclerViewAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private final RefreshViewI listener;

    public RefreshRecyclerViewAdapter(RefreshViewI listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEAD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_head_layout, parent, false);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_item_layout, parent, false);
        } else {
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_layout, parent, false);
            return new FootViewHolder(footer);
        }

        // Only header and item rows reach here; the footer returned early and keeps its layout
        // height.
        view.getLayoutParams().height = Constants.maxImageWidth;
        return new SuitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == TYPE_FOOT) {
            // Footer binding is the load-more trigger; isLastFooter tells the listener whether a
            // placeholder still ends the list.
            listener.loadMore(isLastFooter());
        } else {
            // Non-footer positions must hold a RecommendWrapper, or the cast fails.
            listener.bindSuit((SuitViewHolder) holder, (RecommendWrapper) getItem(position), position, type);
        }
    }

    private boolean isLastFooter() {
        // True when the last entry is not a RecommendWrapper, which is the case while the footer
        // placeholder is present.
        return !(items.get(items.size() - 1) instanceof RecommendWrapper);
    }

    @Override
    public Object getItem(int position) {
        return getWrapper(position);
    }

    public RecommendWrapper getWrapper(int position) {
        return (RecommendWrapper) items.get(position);
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Used for both header and item rows; the constructor binds the child views through
     * ButterKnife.
     */
    public static class SuitViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image_layout)
        public RecommendImageLayout image;
        @InjectView(R.id.collect)
        public CollectImageView collect;
        @InjectView(R.id.share)
        public ShareImageView share;
        @InjectView(R.id.describe)
        public TextView describe;
        @InjectView(R.id.info_layout)
        public InfoLayout info;
        @InjectView(R.id.evaluation_layout)
        public EvaluationLayout evaluation;
        @InjectView(R.id.goods_layout)
        public GoodsLayout goods;

        public SuitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
