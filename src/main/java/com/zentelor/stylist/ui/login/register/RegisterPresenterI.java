/*
 * Entry points the register screen calls with trimmed field values.
 */
package com.zentelor.stylist.ui.login.register;

public interface RegisterPresenterI {

	void requestVerifyCode(String phone);

	void register(String phone, String verifyCode, String password);
}
