/*
 * requestList issues the recommendation call and routes its outcome into RefreshPresenter. When
 * the base callback marks the reply successful, the reply data goes to handleResult. An
 * unsuccessful reply or a transport error goes to onRequestFailed.
 */
package com.zentelor.stylist.ui.recommend;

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
 * Refresh presenter whose list comes from the recommendation request, paged by uid, startId and
 * option.
 */
public class RecommendRefreshPresenter extends RefreshPresenter {

    public RecommendRefreshPresenter(Retrofit.Api api, RefreshViewI viewI, BaseViewI baseViewI) {
        super(api, viewI, baseViewI);
    }

    @Override
    public void requestList(String uid, String startId, String option) {
        // Holds the same three values in the order of the API call, and is handed to the callback
        // together with the call name "updateRecommend".
        final ArrayList<String> list = new ArrayList<String>();
        list.add(uid);
        list.add(startId);
        list.add(option);

        api.updateRecommend(uid,startId,option,new RetrofitAuthCallback<RetrofitListBeam<RecommendWrapper>>(baseView, "updateRecommend", list){

            @Override
            public void success(RetrofitListBeam<RecommendWrapper> recommendWrapperRetrofitListBeam, Response response) {
                onRecommendSuccess(recommendWrapperRetrofitListBeam,response);
            }

            public void onRecommendSuccess(RetrofitListBeam<RecommendWrapper> recommendWrapperRetrofitListBeam, Response response){
                // The base callback's success handling runs first, and isSuccess is checked only
                // after it has processed the reply.
                super.success(recommendWrapperRetrofitListBeam,response);
                if (!isSuccess){
                    onRequestFailed();
                }else{
                    handleResult(recommendWrapperRetrofitListBeam.data);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A transport error gets the base callback's handling and then ends the refresh as
                // failed, the same way an unsuccessful reply does.
                super.failure(error);
                onRequestFailed();
            }
        });
    }
}
