/*
 * Fetches history pages for the shared refresh flow by calling the Api's trainHistory with startId
 * and option. The callback maps the reply onto the base presenter. An unsuccessful reply and a
 * network failure both lead to onRequestFailed, while a successful reply passes its data list to
 * handleResult.
 */
package com.zentelor.stylist.ui.history;

import com.zentelor.stylist.beam.RetrofitListBeam;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.function.refresh.RefreshPresenter;
import com.zentelor.stylist.function.refresh.RefreshViewI;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;

import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class HistoryRefreshPresenter extends RefreshPresenter
{
  public HistoryRefreshPresenter(Retrofit.Api api, RefreshViewI viewI, BaseViewI baseView)
  {
    super(api, viewI, baseView);
  }

  /**
   * uid is not used here. The history is fetched only by startId and option.
   */
  @Override
  public void requestList(String uid, String startId, String option)
  {
    // startId and option are handed to the callback in call order, together with the name
    // "trainHistory".
    ArrayList params = new ArrayList();
    params.add(startId);
    params.add(option);
    this.api.trainHistory(startId, option, new RetrofitAuthCallback(this.baseView, "trainHistory", params) {
      @Override
      public void success(Object o, Response response) {
        // The response object is cast to RetrofitListBeam; any other type would throw
        // ClassCastException here.
        onHistorySuccess((RetrofitListBeam) o, response);
      }

      public void onHistorySuccess(RetrofitListBeam<Train> beam, Response response) {
        // The base callback handles the reply first, and only then is isSuccess checked to choose
        // between onRequestFailed and handleResult.
        super.success(beam, response);
        if (!this.isSuccess)
          HistoryRefreshPresenter.this.onRequestFailed();
        else
          HistoryRefreshPresenter.this.handleResult(beam.data);
      }

      @Override
      public void failure(RetrofitError error)
      {
        // The base callback handles the error first, and then the presenter's onRequestFailed runs
        // on every failure.
        super.failure(error);
        HistoryRefreshPresenter.this.onRequestFailed();
      }
    });
  }
}
