/*
 * Drives phone login. submitLogin validates through the checker, shows the waiting state and sends
 * the encoded password. LoginCallback turns the reply into onLoginFailed or a verification step,
 * and onLoginVerified saves the credentials and moves home. The presenter is also handed to the
 * checker, and its four check callbacks give a toast and move focus.
 */
package com.zentelor.stylist.ui.login.phone;

import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.ui.login.OnVerifyLoginListener;
import com.zentelor.stylist.utils.PasswordUtils;
import com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker;
import com.zentelor.stylist.utils.VerifyLoginSuccessUtils;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitCallback;

import retrofit.client.Response;
import ru.noties.debug.Debug;

public class PhoneLoginPresenter implements OnVerifyLoginListener, PhoneVerifyCodePasswordChecker.OnPhonePasswordCheckListener
{
	/**
	 * LoginCallback reads this through its presenter reference for the follow-up verification
	 * call.
	 */
	final Retrofit.Api api;
	private final PhoneLoginViewI view;
	private final PhoneVerifyCodePasswordChecker checker;

	public PhoneLoginPresenter(final PhoneLoginViewI view, final Retrofit.Api api, final PhoneVerifyCodePasswordChecker checker)
	{
		Debug.b();
		this.api = api;
		this.view = view;
		this.checker = checker;
	}

	public void submitLogin(final String phone, final String password)
	{
		// A false result stops here with no waiting state; a true one pairs showWaiting with the
		// hideWaiting in onLoginVerified or onLoginFailed.
		if (checker.checkPhoneAndPassword(phone, password, this))
		{
			view.showWaiting();
			login(phone, password, this);
		}
	}

	public void login(final String phone, final String password, final OnVerifyLoginListener onVerifyLoginListener)
	{
		// Only the password is encoded; the phone is sent as passed in.
		final String encodedPassword = PasswordUtils.encodeBase64(password);
		api.login(phone, encodedPassword, new LoginCallback(this, view, onVerifyLoginListener));
	}

	@Override public void onLoginVerified(final String uid, final String secret)
	{
		// Credentials are saved before navigating, so they are already stored when home opens.
		VerifyLoginSuccessUtils.saveLoginInfo(view, uid, secret);
		view.hideWaiting();
		view.navigateToHome();
	}

	@Override public void onLoginFailed()
	{
		view.hideWaiting();
	}

	@Override public void onPhoneEmpty()
	{
		view.showToast(view.getResString(R.string.please_input_phone_number));
		view.focusPhone();
	}

	@Override public void onPhoneInvalid()
	{
		view.showToast(view.getResString(R.string.please_input_correct_phone_number));
		// An invalid phone is cleared before focusing, while an empty one is only focused;
		// passwords below follow the same rule.
		view.clearPhone();
		view.focusPhone();
	}

	@Override public void onPasswordEmpty()
	{
		view.showToast(view.getResString(R.string.please_input_password));
		view.focusPassword();
	}

	@Override public void onPasswordInvalid()
	{
		view.showToast(view.getResString(R.string.password_rule));
		view.clearPassword();
		view.focusPassword();
	}

	static class LoginCallback extends RetrofitCallback
	{
		final OnVerifyLoginListener listener;
		final PhoneLoginPresenter presenter;

		LoginCallback(PhoneLoginPresenter phoneLoginPresenter, BaseViewI baseViewI, OnVerifyLoginListener onVerifyLoginListener)
		{
			super(baseViewI);
			presenter = phoneLoginPresenter;
			listener = onVerifyLoginListener;
		}

		@Override
		public void success(RetrofitBeam retrofitBeam, Response response)
		{
			super.success(retrofitBeam, response);
			// isSuccess is read after super.success has seen the reply; false goes to
			// onLoginFailed, and true hands the raw response and the presenter's Api to
			// VerifyLoginSuccessUtils.onLoginResponse.
			if(!isSuccess)
			{
				listener.onLoginFailed();
				return;
			} else
			{
				VerifyLoginSuccessUtils.onLoginResponse(baseViewI, presenter.api, response, listener);
				return;
			}
		}
	}
}
