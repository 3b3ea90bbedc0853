package com.zentelor.stylist.function.refresh;

import com.zentelor.stylist.beam.BaseBeam;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;

import java.util.List;

public abstract class RefreshPresenter {

    protected final Retrofit.Api api;
    protected final BaseViewI baseView;
    protected final RefreshViewI view;

    private boolean newLoad;
    private boolean loading;

    private List pendingItems;

    public RefreshPresenter(Retrofit.Api api, RefreshViewI view, BaseViewI baseView) {
        this.api = api;
        this.baseView = baseView;
        this.view = view;
    }

    /**
     * Ignored while a request is in flight. An older-page load needs at least two entries, because
     * its cursor is the item just before the footer.
     */
    public void load(boolean newLoad, List pageItems) {
        if (!loading) {
            loading = true;

            String option = newLoad ? "new" : "old";

            // the last entry is the footer placeholder, so the last real item is second to last
            String startId = newLoad ? "" : ((BaseBeam) pageItems.get(pageItems.size() - 2))._id;

            // The user id is read from baseView storage under "uid".
            String uid = baseView.loadString("uid");
            requestList(uid, startId, option);

            this.newLoad = newLoad;
            pendingItems = pageItems;
        }
    }

    /**
     * A fresh load replaces the whole list. A paged load merges into the list captured by load.
     */
    public void handleResult(List beam) {
        if (newLoad) {
            view.showData(beam, true);
        } else {
            // An empty page counts as the end. The footer is removed and nothing is appended.
            if (beam == null || beam.isEmpty()) {
                view.showData(pendingItems, false);
            } else {
                // Drops the footer and appends the page. A reload then adds a new footer to the
                // merged list.
                pendingItems.remove(pendingItems.size() - 1);
                for (Object o : beam) {
                    pendingItems.add(o);
                }

                view.showData(pendingItems, true);
            }
        }

        // This and onRequestFailed clear the in-flight flag.
        loading = false;
        pendingItems = null;
    }

    public void onRequestFailed() {
        loading = false;
        view.stopRefreshing();
    }

    public abstract void requestList(String uid, String startId, String option);
}
