/*
 * Toggles a suit's praise through the API and reports the new state back to views. updatePraise
 * picks the unpraise or praise call from the current state and hands it a callback that carries
 * the row position and a listener. On a successful reply the callback calls dispatchPraiseResult,
 * which tells that listener and also the view given at construction, if there is one. The boolean
 * passed along is always the state before the toggle, and listeners receive its inverse.
 */
package com.zentelor.stylist.function.collect;

import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;

import java.util.ArrayList;

import retrofit.client.Response;

public class CollectPresenter {

    private final Retrofit.Api api;
    private final BaseViewI baseView;
    /**
     * Null when the two-argument constructor is used; then only the per-call listener is notified.
     */
    private CollectViewI collectView;

    public CollectPresenter(Retrofit.Api api, BaseViewI baseView, CollectViewI listener) {
        this(api, baseView);
        this.collectView = listener;
    }

    public CollectPresenter(Retrofit.Api api, BaseViewI baseView) {
        this.api = api;
        this.baseView = baseView;
    }

    public void switchPraise(boolean praised, int position, String suitId, final CollectViewI view) {
        updatePraise(praised, position, suitId, view);
    }

    /**
     * A praised suit is unpraised and an unpraised one is praised; the suit id is also sent to the
     * base callback in a one-element list, together with the API method name.
     */
    public void updatePraise(boolean praised, int position, String suitId, CollectViewI listener) {
        ArrayList<String> params = new ArrayList<String>();
        params.add(suitId);

        if (praised) {
            api.unPraise(suitId, new UnPraiseCallback(this, baseView, "unPraise", params, listener, position));
        } else {
            api.praise(suitId, new PraiseCallback(this, baseView, "praise", params, listener, position));
        }
    }

    /**
     * Example: UnPraiseCallback passes praised as true, so listeners get onPraiseChanged(false,
     * position).
     */
    void dispatchPraiseResult(CollectViewI view, boolean praised, int position) {
        view.onPraiseChanged(!praised, position);
        if (null != collectView) {
            collectView.onPraiseChanged(!praised, position);
        }
    }

    static class UnPraiseCallback extends RetrofitAuthCallback {

        final CollectPresenter presenter;
        final CollectViewI collectView;
        final int position;

        UnPraiseCallback(CollectPresenter presenter, BaseViewI baseView, String apiMethodName, ArrayList args, CollectViewI listener, int position) {
            super(baseView, apiMethodName, args);
            this.presenter = presenter;

            collectView = listener;
            this.position = position;
        }

        /**
         * The dispatch happens only when the inherited isSuccess flag is set after super.success
         * runs.
         */
        public void handleSuccess(RetrofitBeam beam, Response response) {
            super.success(beam, response);
            if (isSuccess)
                presenter.dispatchPraiseResult(collectView, true, position);
        }

        @Override
        public void success(Object result, Response response) {
            // The result is cast here, so the reply must be a RetrofitBeam.
            handleSuccess((RetrofitBeam) result, response);
        }
    }

    static class PraiseCallback extends RetrofitAuthCallback {

        final CollectPresenter presenter;
        final CollectViewI collectView;
        final int position;

        PraiseCallback(CollectPresenter presenter, BaseViewI baseView, String apiMethodName, ArrayList args, CollectViewI listener, int position) {
            super(baseView, apiMethodName, args);
            this.presenter = presenter;

            collectView = listener;
            this.position = position;
        }

        public void handleSuccess(RetrofitBeam beam, Response response) {
            super.success(beam, response);
            if (isSuccess)
                presenter.dispatchPraiseResult(collectView, false, position);
        }

        @Override
        public void success(Object result, Response response) {
            handleSuccess((RetrofitBeam) result, response);
        }
    }
}
