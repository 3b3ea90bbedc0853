/*
 * Callbacks a refreshable list screen gives its adapter and presenter: binding suit and history
 * rows, showing a loaded list, asking for more and stopping the refresh spinner.
 */
package com.zentelor.stylist.function.refresh;

import com.zentelor.stylist.beam.RecommendWrapper;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.ui.history.HistoryActivity;

import java.util.List;

public interface RefreshViewI {

    void bindSuit(RefreshRecyclerViewAdapter.SuitViewHolder holder, RecommendWrapper beam, int position, int type);

    void bindHistory(HistoryActivity.HistoryViewHolder holder, Train beam, int position, int type);

    void showData(List list, boolean reset);

    void loadMore(boolean loadNew);

    void stopRefreshing();

}
