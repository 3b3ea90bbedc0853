/*
 * Home-screen fragment built on BaseSuitFragment; it declares the swipe-refresh and refresh-view
 * interfaces, leaves history row binding empty and sets the activity title once its view has been
 * created.
 */
package com.zentelor.stylist.ui.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.function.refresh.RefreshViewI;
import com.zentelor.stylist.ui.common.BaseSuitFragment;
import com.zentelor.stylist.ui.history.HistoryActivity;

public class RecommendFragment extends BaseSuitFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshViewI{


    public static RecommendFragment newInstance(){
        return new RecommendFragment();
    }
    /**
     * Does nothing, so any holder passed here keeps whatever it already shows.
     */
    @Override
    public void bindHistory(HistoryActivity.HistoryViewHolder holder, Train train, final int position, int type) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after super has built the view, so the title is reset each time this view is
        // created and replaces any title the activity had.
        getActivity().setTitle("首页");

        return v;
    }
}
