package com.zentelor.stylist.function.collect;

import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;

import java.util.ArrayList;

import retrofit.client.Response;

/**
 * Callback for praise. It dispatches false, so listeners receive true.
 */
class CollectPresenter$2 extends RetrofitAuthCallback {

    final CollectPresenter presenter;
    final CollectViewI collectView;
    final int position;

    CollectPresenter$2(CollectPresenter presenter, BaseViewI baseView, String str, ArrayList arraylist, CollectViewI listener, int i) {
        super(baseView, str, arraylist);
        this.presenter = presenter;

        collectView = listener;
        position = i;
    }

    public void handleSuccess(RetrofitBeam retrofitbeam, Response response) {
        super.success(retrofitbeam, response);
        // Listeners hear about it only after the base callback sets isSuccess. On failure nothing
        // is dispatched.
        if (isSuccess)
            presenter.dispatchPraiseResult(collectView, false, position);
    }

    /**
     * The response must be a RetrofitBeam, or the cast throws.
     */
    @Override
    public void success(Object obj, Response response) {
        handleSuccess((RetrofitBeam) obj, response);
    }
}
