/*
 * Loads the user's collected suits for pull-to-refresh. requestList calls getCollectedClothes and
 * routes the answer into the base presenter: it passes inforBeam.data to handleResult on success
 * and calls onRequestFailed otherwise.
 */
package com.zentelor.stylist.ui.collect;

import com.zentelor.stylist.beam.RecommendWrapper;
import com.zentelor.stylist.beam.RetrofitListBeam;
import com.zentelor.stylist.function.refresh.RefreshPresenter;
import com.zentelor.stylist.function.refresh.RefreshViewI;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 收藏-下拉刷新-Presenter
 */
public class CollectRefreshPresenter extends RefreshPresenter {
    public CollectRefreshPresenter(Retrofit.Api api, RefreshViewI refreshViewI, BaseViewI baseViewI) {
        super(api, refreshViewI, baseViewI);
    }

    @Override
    public void requestList(String uid, String startId, String option) {
        // The callback receives the method name along with these arguments in request order: uid,
        // startId, option.
        final ArrayList<String> args = new ArrayList<>();
        args.add(uid);
        args.add(startId);
        args.add(option);

        api.getCollectedClothes(uid, startId, option, new RetrofitAuthCallback<RetrofitListBeam<RecommendWrapper>>(baseView, "getCollectedClothes", args) {
            @Override
            public void success(RetrofitListBeam<RecommendWrapper> inforBeam, Response response) {
                super.success(inforBeam, response);
                // isSuccess is read only after super.success has run. A response that arrives but
                // is not a success takes the same onRequestFailed path as a network failure.
                if (isSuccess) {
                    handleResult(inforBeam.data);
                } else {
                    onRequestFailed();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                onRequestFailed();
            }
        });
    }
}
