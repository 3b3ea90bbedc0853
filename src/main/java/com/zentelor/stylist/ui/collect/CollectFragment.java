/*
 * Fragment for the collected-suits list. The layout and list come from BaseSuitFragment, and this
 * class sets the title and drops a row when its suit is un-collected.
 */
package com.zentelor.stylist.ui.collect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.function.collect.CollectViewI;
import com.zentelor.stylist.function.refresh.RefreshViewI;
import com.zentelor.stylist.ui.common.BaseSuitFragment;
import com.zentelor.stylist.ui.history.HistoryActivity;

/**
 * 收藏
 */
public class CollectFragment extends BaseSuitFragment implements SwipeRefreshLayout.OnRefreshListener, CollectViewI, RefreshViewI {

    /**
     * Factory called by CollectModule, which keeps the result as a singleton, so the presenters
     * and the activity share one fragment.
     */
    public static CollectFragment newInstance() {
        return new CollectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // getActivity returns the hosting activity here, because onCreateView runs while the
        // fragment is attached.
        getActivity().setTitle("收藏");
        return view;
    }

    @Override
    public void bindHistory(HistoryActivity.HistoryViewHolder viewHolder, Train currentTrain, int currentPos, int type) {

    }

    @Override
    public void onPraiseChanged(boolean praised, int realPosition) {
        // praised is the suit's new state: an un-collected suit leaves the list, and the rows
        // below are bound again so that their clicks carry their new positions.
        if (!praised) {
            // The row is removed before the notify calls, so getItemCount already counts one
            // fewer. For example, with 5 rows and realPosition 1, 4 rows remain and positions 1 to
            // 3 are rebound.
            adapter.removeItem(realPosition);
            adapter.notifyItemRemoved(realPosition);
            adapter.notifyItemRangeChanged(realPosition, adapter.getItemCount() - realPosition);
        }
    }
}
