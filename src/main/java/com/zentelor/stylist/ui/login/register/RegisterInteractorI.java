/*
 * Network operations for registration; both report results later through the supplied listener
 * instead of returning values.
 */
package com.zentelor.stylist.ui.login.register;

import com.zentelor.stylist.ui.login.OnVerifyLoginListener;

public interface RegisterInteractorI {

	void requestVerifyCode(String phone, OnObtainVerifyCodeListener listener);

	void register(String phoneNumber, String verifyCode, String password, OnVerifyLoginListener listener);
}
