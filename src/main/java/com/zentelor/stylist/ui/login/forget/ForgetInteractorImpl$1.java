package com.zentelor.stylist.ui.login.forget;

import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.ui.login.OnVerifyLoginListener;
import com.zentelor.stylist.utils.VerifyLoginSuccessUtils;
import com.zentelor.stylist.utils.net.RetrofitCallback;

import retrofit.client.Response;

/**
 * Callback for findPassword. A successful reply is handled exactly like a login response.
 */
class ForgetInteractorImpl$1 extends RetrofitCallback
{
    final ForgetInteractorImpl
    interactor;
    final OnVerifyLoginListener
    listener;

    ForgetInteractorImpl$1(ForgetInteractorImpl interactorImpl, BaseViewI baseViewI, OnVerifyLoginListener onVerifyLoginListener)
    {
        super(baseViewI);
        interactor = interactorImpl;
        listener = onVerifyLoginListener;
    }

    @Override
    public void success(Object o, Response response)
    {
        // Bridges the untyped callback to the typed overload. A body that is not a RetrofitBeam
        // throws ClassCastException.
        success((RetrofitBeam) o, response);
    }

    public void success(RetrofitBeam retrofitBeam, Response response)
    {
        // Runs before isSuccess is read, so the base callback handles the reply first.
        super.success(retrofitBeam, response);
        if(!isSuccess)
        {
            // A failed reply still notifies the listener, so it can stop waiting.
            listener.onVerifyStarted();
            return;
        } else
        {
            VerifyLoginSuccessUtils.onLoginResponse(baseViewI, interactor.mApi, response, listener);
            return;
        }
    }
}
