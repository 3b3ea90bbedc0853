/*
 * Base screen for a swipe-to-refresh list of suits. onCreateView binds the views and wires the
 * adapter, and about a second later it shows the spinner and starts the first load.
 * Pull-to-refresh and the footer row call into the injected RefreshPresenter, which returns pages
 * through showData or stopRefreshing. Row binding, through bindSuit and the bindHistory member of
 * RefreshViewI, is left to subclasses.
 */
package com.zentelor.stylist.function.refresh;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.RecommendWrapper;
import com.zentelor.stylist.ui.common.AnalyticsFragment;
import com.zentelor.stylist.utils.net.Retrofit;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseRefreshFragment extends AnalyticsFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshViewI {

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    protected Retrofit.Api api;
    @Inject
    RefreshPresenter refreshPresenter;

    protected RefreshRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recommend_fragment, container, false);

        // Must come before the two setup calls, which use the bound fields.
        ButterKnife.inject(this, view);

        setupSwipeRefresh();
        setupRecyclerView();

        // Delayed by one second; StartRefresh checks that the layout still exists before loading.
        swipeRefreshLayout.postDelayed(new StartRefresh(this), 1000L);

        return view;
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RefreshRecyclerViewAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A new load sends no start id, so a null item list before the first page is not read.
        refreshPresenter.load(true, adapter.getItems());
    }

    @Override
    public void showData(List list, boolean reset) {
        adapter.updateData(list, reset);

        // Clears the spinner for both the pull-to-refresh and the load-more paths.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void stopRefreshing() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMore(boolean loadNew) {
        // loadNew is true only while a footer placeholder ends the list, and the presenter also
        // ignores calls while a load is in flight.
        if (loadNew)
            refreshPresenter.load(false, adapter.getItems());
    }

    @Override
    public abstract void bindSuit(RefreshRecyclerViewAdapter.SuitViewHolder holder, RecommendWrapper beam, int position, int type);

    static class StartRefresh implements Runnable {

        final BaseRefreshFragment fragment;

        StartRefresh(BaseRefreshFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Skips the refresh if the layout field is null when the delayed task runs.
            if (fragment.swipeRefreshLayout != null) {
                fragment.swipeRefreshLayout.setRefreshing(true);
                fragment.onRefresh();
            }
        }
    }
}
