package com.zentelor.stylist.function.collect;

import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;

import java.util.ArrayList;

/**
 * Sends praise or unpraise requests for a suit. The result goes to the listener passed with each
 * call and, if one was set, to the constructor listener.
 */
public class CollectPresenter {

    private final Retrofit.Api api;
    private final BaseViewI baseView;
    private CollectViewI collectView;

    public CollectPresenter(Retrofit.Api api, BaseViewI baseView, CollectViewI listener) {
        this(api, baseView);
        this.collectView = listener;
    }

    public CollectPresenter(Retrofit.Api api, BaseViewI baseView) {
        this.api = api;
        this.baseView = baseView;
    }

    public void switchPraise(boolean toPraise, int position, String suitId, final CollectViewI view) {
        updatePraise(toPraise, position, suitId, view);
    }

    public void updatePraise(boolean toPraise, int position, String suitId, CollectViewI listener) {
        ArrayList<String> params = new ArrayList<String>();
        params.add(suitId);

        // A true flag sends unPraise and a false flag sends praise. The suit id is also the
        // callback's only parameter.
        if (toPraise) {
            api.unPraise(suitId, new CollectPresenter$1(this, baseView, "unPraise", params, listener, position));
        } else {
            api.praise(suitId, new CollectPresenter$2(this, baseView, "praise", params, listener, position));
        }
    }

    /**
     * Listeners get the opposite of the flag. The per-call view must not be null, but collectView
     * may be.
     */
    void dispatchPraiseResult(CollectViewI view, boolean toPraise, int position) {
        view.onPraiseChanged(!toPraise, position);
        if (null != collectView) {
            collectView.onPraiseChanged(!toPraise, position);
        }
    }
}
