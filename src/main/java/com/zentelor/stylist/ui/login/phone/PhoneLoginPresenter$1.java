package com.zentelor.stylist.ui.login.phone;

import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.ui.login.OnVerifyLoginListener;
import com.zentelor.stylist.utils.VerifyLoginSuccessUtils;
import com.zentelor.stylist.utils.net.RetrofitCallback;

import retrofit.client.Response;

/**
 * Callback for the login request. presenter.api is passed on to the success handling.
 */
class PhoneLoginPresenter$1 extends RetrofitCallback
{
    final OnVerifyLoginListener
    listener;
    final PhoneLoginPresenter
    presenter;

    PhoneLoginPresenter$1(PhoneLoginPresenter phoneLoginPresenter, BaseViewI baseViewI, OnVerifyLoginListener onVerifyLoginListener)
    {
        super(baseViewI);
        presenter = phoneLoginPresenter;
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
            VerifyLoginSuccessUtils.onLoginResponse(baseViewI, presenter.api, response, listener);
            return;
        }
    }
}
