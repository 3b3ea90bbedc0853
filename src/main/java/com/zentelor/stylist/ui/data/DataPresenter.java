/*
 * Fetches and saves the current user's data card through the API, keyed by the uid stored in the
 * base view. Each request gives an auth callback the method name and the argument list. On success
 * the callback casts the body to RetrofitBeam and runs the base callback's success before checking
 * isSuccess.
 */
package com.zentelor.stylist.ui.data;

import com.zentelor.stylist.beam.DataCard;
import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BasePresenter;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;

import java.util.ArrayList;

import retrofit.client.Response;

public class DataPresenter extends BasePresenter {
    final DataViewI dataView;

    public DataPresenter(Retrofit.Api api, BaseViewI view, DataViewI dataView) {
        super(api, view);
        this.dataView = dataView;
    }

    public void loadDataCard() {
        final String uid = view.loadString("uid");
        final ArrayList<Object> args = new ArrayList<>();
        args.add(uid);

        // On success the card inside the beam is handed to the data view; nothing is shown when
        // isSuccess is false.
        api.getDataCard(uid, new RetrofitAuthCallback(view, "getDataCard", args) {
            @Override
            public void success(Object o, Response response) {
                handleDataCardLoaded((RetrofitBeam) o, response);
            }

            public void handleDataCardLoaded(RetrofitBeam<DataCard> beam, Response response) {
                super.success(beam, response);
                if (isSuccess) {
                    dataView.showDataCard(beam.data);
                }
            }
        });
    }

    public void saveDataCard(DataCard card) {
        final String uid = view.loadString("uid");
        final ArrayList<Object> args = new ArrayList<>();
        args.add(uid);
        // The argument list mirrors the call's parameters in order: uid, then the card.
        args.add(card);

        api.updateDataCard(uid, card, new RetrofitAuthCallback(view, "updateDataCard", args) {
            @Override
            public void success(Object o, Response response) {
                handleDataCardSaved((RetrofitBeam) o, response);
            }

            public void handleDataCardSaved(RetrofitBeam retrofitBeam, Response response) {
                super.success(retrofitBeam, response);
                if (!isSuccess) {

                }
            }
        });
    }
}
