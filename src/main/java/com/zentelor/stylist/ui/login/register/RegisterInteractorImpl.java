/*
 * Makes the registration network calls. Requesting a code is a two-step chain: an auth token is
 * fetched first, then passed with the phone and scene to the verification-code request.
 * Registration sends the encoded password and hands a successful response to the shared
 * login-success handling.
 */
package com.zentelor.stylist.ui.login.register;

import com.zentelor.stylist.beam.AuthCode;
import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.ui.login.OnVerifyLoginListener;
import com.zentelor.stylist.utils.PasswordUtils;
import com.zentelor.stylist.utils.VerifyLoginSuccessUtils;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitCallback;

import retrofit.client.Response;

public class RegisterInteractorImpl implements RegisterInteractorI {
	public static final String PLATFORM = "android";
	public Retrofit.Api mApi;
	/**
	 * Scene string sent with every verification-code request; RegisterModule passes its
	 * REGISTER_SCOPE here.
	 */
	final String mScene;

	protected BaseViewI mBaseViewI;

	public RegisterInteractorImpl(BaseViewI baseViewI, Retrofit.Api api, String scene) {
		mBaseViewI = baseViewI;
		mApi = api;
		mScene = scene;
	}

	@Override
	public void requestVerifyCode(final String phone, final OnObtainVerifyCodeListener listener) {
		mApi.getAuthCode(new RetrofitCallback<AuthCode>(mBaseViewI) {
			@Override
			public void handleResponse(RetrofitBeam<AuthCode> entity, Response response) {
				// super.handleResponse runs first because isSuccess is read right after it.
				super.handleResponse(entity, response);
				// If either step fails the listener is never called, so the countdown does not
				// start and the button stays enabled.
				if (!isSuccess) return;
				// The second request needs the ptoken from the first, so it can only start inside
				// this callback. It reuses the outer callback's baseViewI.
				mApi.getVerificationCode(phone, mScene, entity.data.ptoken, new RetrofitCallback(baseViewI) {
					@Override
					public void handleResponse(RetrofitBeam entity, Response response) {
						super.handleResponse(entity, response);
						if (!isSuccess) {
							return;
						}

						listener.onCodeSent();
					}
				});
			}
		});
	}

	@Override
	public void register(String phone, String verifyCode, String password, final OnVerifyLoginListener listener) {
		// Only the PasswordUtils.encodeBase64 form of the password is sent, never the raw text.
		String encodedPassword = PasswordUtils.encodeBase64(password);
		mApi.register(phone, PLATFORM, verifyCode, encodedPassword, new RetrofitCallback(mBaseViewI) {
			@Override
			public void handleResponse(RetrofitBeam entity, Response response) {
				super.handleResponse(entity, response);
				if (!isSuccess) {
					// Failure is reported so the presenter can hide the waiting indicator it
					// showed before this call.
					listener.onLoginFailed();
					return;
				}

				VerifyLoginSuccessUtils.onLoginResponse(baseViewI, mApi, response, listener);
			}
		});
	}
}
