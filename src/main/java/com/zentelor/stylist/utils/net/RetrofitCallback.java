/*
 * Turns each answer into a yes or no for subclasses and shows the reason to the user when it is
 * no. Success goes through handleResponse, which subclasses can override; failure goes to the
 * static failed. The static accepted and failed are shared with RetrofitAuthCallback, so both
 * callbacks behave the same toward the view.
 */
package com.zentelor.stylist.utils.net;

import com.zentelor.stylist.beam.BaseRetrofitBeam;
import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.noties.debug.Debug;

/**
 * Callback of a call whose answer is a RetrofitBeam of T. isSuccess tells subclasses whether the
 * server accepted the call; on a refusal or a network failure the screen stops waiting and shows
 * the reason.
 */
public class RetrofitCallback<T> implements Callback<RetrofitBeam<T>> {
    protected BaseViewI baseViewI;
    protected boolean isSuccess;

    public RetrofitCallback(BaseViewI baseViewI) {
        this.baseViewI = baseViewI;
    }

    @Override
    public void success(RetrofitBeam<T> beam, Response response) {
        handleResponse(beam, response);
    }

    /**
     * Subclasses that override this and call super get isSuccess set first, and can then read
     * beam.data.
     */
    public void handleResponse(RetrofitBeam<T> beam, Response response) {
        isSuccess = accepted(baseViewI, beam);
    }

    @Override
    public void failure(RetrofitError error) {
        isSuccess = false;
        failed(baseViewI, error);
    }

    /**
     * True when the answer's state says success; otherwise the view stops waiting and shows the
     * server's message.
     */
    static boolean accepted(BaseViewI view, BaseRetrofitBeam beam) {
        // A null beam, a null state and a false success all count as refusal.
        if (beam != null && beam.state != null && beam.state.success) {
            return true;
        }
        view.hideWaiting();
        // If the beam or its state is missing there is no server message to show, so a fixed text
        // is shown in its place.
        view.showToast(beam == null || beam.state == null ? "服务器返回异常" : beam.state.msg);
        return false;
    }

    /**
     * Covers transport and parse errors. The URL and message go only to the debug log, and the
     * user sees one fixed text.
     */
    static void failed(BaseViewI view, RetrofitError error) {
        Debug.d(error.getUrl() + ": " + error.getMessage());
        view.hideWaiting();
        view.showToast("网络连接失败");
    }
}
