package com.zentelor.stylist.ui.login.forget;

import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.ui.login.OnVerifyLoginListener;
import com.zentelor.stylist.ui.login.register.RegisterInteractorImpl;
import com.zentelor.stylist.utils.PasswordUtils;
import com.zentelor.stylist.utils.net.Retrofit;

/**
 * Keeps the registration interface so the shared presenter works unchanged, but sends a password
 * reset request.
 */
public class ForgetInteractorImpl extends RegisterInteractorImpl
{
	public ForgetInteractorImpl(final BaseViewI baseViewI, final Retrofit.Api api, final String type)
	{
		super(baseViewI, api, type);
	}

	/**
	 * Overrides register so the shared submit path ends in findPassword. The password is sent
	 * Base64-encoded, as in login.
	 */
	@Override public void register(final String phone, final String verifyCode, final String password, final OnVerifyLoginListener onVerifyLoginListener)
	{
		final String encodedPassword = PasswordUtils.encodeBase64(password);
		mApi.findPassword(phone, verifyCode, encodedPassword, new ForgetInteractorImpl$1(this, mBaseViewI, onVerifyLoginListener));
	}
}
