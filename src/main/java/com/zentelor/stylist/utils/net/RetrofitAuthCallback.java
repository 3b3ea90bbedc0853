/*
 * Handles the answer to an authenticated call by delegating to the static checks in
 * RetrofitCallback, so refusals and network failures reach the screen the same way in both
 * callbacks. It adds debug log lines naming the method and its arguments. isSuccess is set before
 * a subclass continues, so a subclass must call super first.
 */
package com.zentelor.stylist.utils.net;

import com.zentelor.stylist.beam.BaseRetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.noties.debug.Debug;

/**
 * Callback of a call made for the logged-in user (the uid and secret headers), T being the whole
 * answer. It knows the Api method and its arguments, and names them when the call is refused or
 * fails. Subclasses read isSuccess after calling super.success.
 */
public class RetrofitAuthCallback<T> implements Callback<T> {
    private final BaseViewI baseViewI;
    private final String apiMethodName;
    /**
     * Only printed in the log lines, through the list's toString, for example "login[123, abc]
     * refused".
     */
    private final ArrayList<?> params;
    /**
     * Reflects only the most recent answer; it is overwritten on every success or failure.
     */
    protected boolean isSuccess;

    public RetrofitAuthCallback(BaseViewI baseViewI, String apiMethodName, ArrayList<?> params) {
        this.baseViewI = baseViewI;
        this.apiMethodName = apiMethodName;
        this.params = params;
    }

    @Override
    public void success(T t, Response response) {
        // The answer must be a BaseRetrofitBeam, or this cast throws. accepted also hides the
        // waiting state and shows a toast when the answer is refused.
        isSuccess = RetrofitCallback.accepted(baseViewI, (BaseRetrofitBeam) t);
        if (!isSuccess) {
            Debug.d(apiMethodName + params + " refused");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        isSuccess = false;
        Debug.d(apiMethodName + params + " failed");
        RetrofitCallback.failed(baseViewI, error);
    }
}
