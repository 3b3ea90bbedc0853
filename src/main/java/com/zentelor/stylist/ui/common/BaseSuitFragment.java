/*
 * Fills a suit row from the wrapper's suit: image, description, evaluation scores, goods, and the
 * collect and share controls. The collect control uses the injected CollectPresenter, which is set
 * when BaseFragment injects on attach, so rows must not be bound before the fragment attaches.
 */
package com.zentelor.stylist.ui.common;

import com.zentelor.stylist.beam.Recommend;
import com.zentelor.stylist.beam.RecommendWrapper;
import com.zentelor.stylist.function.collect.CollectPresenter;
import com.zentelor.stylist.function.refresh.BaseRefreshFragment;
import com.zentelor.stylist.function.refresh.RefreshRecyclerViewAdapter;

import javax.inject.Inject;

/**
 * A list of suit cards: binds each row the way ColorRecommendActivity binds its rows.
 */
public abstract class BaseSuitFragment extends BaseRefreshFragment {
    @Inject
    protected CollectPresenter collectPresenter;

    @Override
    public void bindSuit(RefreshRecyclerViewAdapter.SuitViewHolder holder, RecommendWrapper beam, int position, int type) {
        Recommend suit = beam.suit;
        holder.image.loadImage(suit.mainImg, holder.info);
        holder.describe.setText(suit.descText);
        holder.evaluation.setData(suit.mood, suit.occasion, suit.popular, suit.color, suit.match);
        holder.goods.setGoods(getActivity(), suit.clothes);
        holder.collect.bindCollect(suit.isPraise, position, suit._id, collectPresenter);
        // api is not declared here; it comes from the superclass.
        holder.share.setupShare(getActivity(), api, suit._id, suit.mainImg, suit.descText);
    }
}
