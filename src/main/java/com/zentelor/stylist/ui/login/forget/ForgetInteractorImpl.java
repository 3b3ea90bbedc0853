/*
 * Swaps the registration request for a password reset. register keeps the signature the shared
 * register flow calls, but sends phone, code and encoded password to findPassword.
 * FindPasswordCallback then routes the reply to the listener.
 */
package com.zentelor.stylist.ui.login.forget;

import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.ui.login.OnVerifyLoginListener;
import com.zentelor.stylist.ui.login.register.RegisterInteractorImpl;
import com.zentelor.stylist.utils.PasswordUtils;
import com.zentelor.stylist.utils.VerifyLoginSuccessUtils;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitCallback;

import retrofit.client.Response;

public class ForgetInteractorImpl extends RegisterInteractorImpl
{
	public ForgetInteractorImpl(final BaseViewI baseViewI, final Retrofit.Api api, final String scene)
	{
		super(baseViewI, api, scene);
	}

	@Override public void register(final String phone, final String verifyCode, final String password, final OnVerifyLoginListener onVerifyLoginListener)
	{
		// Only the password is encoded; the phone and verify code are sent as given.
		final String encodedPassword = PasswordUtils.encodeBase64(password);
		mApi.findPassword(phone, verifyCode, encodedPassword, new FindPasswordCallback(this, mBaseViewI, onVerifyLoginListener));
	}

	/**
	 * Holds the interactor so that a successful reply can reuse its Api for the follow-up call in
	 * VerifyLoginSuccessUtils.onLoginResponse.
	 */
	static class FindPasswordCallback extends RetrofitCallback
	{
		final ForgetInteractorImpl interactor;
		final OnVerifyLoginListener listener;

		FindPasswordCallback(ForgetInteractorImpl interactorImpl, BaseViewI baseViewI, OnVerifyLoginListener onVerifyLoginListener)
		{
			super(baseViewI);
			interactor = interactorImpl;
			listener = onVerifyLoginListener;
		}

		@Override
		public void success(RetrofitBeam retrofitBeam, Response response)
		{
			super.success(retrofitBeam, response);
			// isSuccess, inherited from RetrofitCallback, is read only after super.success has
			// seen the reply; false ends in onLoginFailed, and anything else passes the raw
			// response on.
			if(!isSuccess)
			{
				listener.onLoginFailed();
				return;
			} else
			{
				VerifyLoginSuccessUtils.onLoginResponse(baseViewI, interactor.mApi, response, listener);
				return;
			}
		}
	}
}
