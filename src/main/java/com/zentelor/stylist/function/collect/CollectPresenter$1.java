package com.zentelor.stylist.function.collect;

import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;

import java.util.ArrayList;

import retrofit.client.Response;

/**
 * Callback for unPraise. It dispatches true, so listeners receive false.
 */
class CollectPresenter$1 extends RetrofitAuthCallback {

    final CollectPresenter presenter;
    final CollectViewI collectView;
    final int position;

    CollectPresenter$1(CollectPresenter presenter, BaseViewI baseview, String str, ArrayList arraylist, CollectViewI listener, int i) {
        super(baseview, str, arraylist);
        this.presenter = presenter;

        collectView = listener;
        position = i;
    }

    public void handleSuccess(RetrofitBeam retrofitbeam, Response response) {
        super.success(retrofitbeam, response);
        // Listeners hear about it only after the base callback sets isSuccess. On failure nothing
        // is dispatched and the view keeps its old state.
        if (isSuccess)
            presenter.dispatchPraiseResult(collectView, true, position);
    }

    /**
     * The response must be a RetrofitBeam, or the cast throws.
     */
    @Override
    public void success(Object obj, Response response) {
        handleSuccess((RetrofitBeam) obj, response);
    }
}
