package com.zentelor.stylist.function.refresh;

class BaseRefreshFragment$1 implements Runnable {

    final BaseRefreshFragment fragment;

    BaseRefreshFragment$1(BaseRefreshFragment basefragment) {
        fragment = basefragment;
    }

    /**
     * Shows the spinner and starts a fresh load, unless the views were already reset.
     */
    @Override
    public void run() {
        if (fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(true);
            fragment.onRefresh();
        }
    }
}
