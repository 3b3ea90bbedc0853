/*
 * Register view adds verification-code focus and the resend countdown to the phone-login view.
 */
package com.zentelor.stylist.ui.login.register;

import com.zentelor.stylist.ui.login.phone.PhoneLoginViewI;

public interface RegisterViewI extends PhoneLoginViewI {

	void focusVerifyCode();

	void startCountdown();
}
