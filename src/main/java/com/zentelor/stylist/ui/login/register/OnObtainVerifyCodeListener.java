/*
 * Callback the interactor fires once a verification code has been requested successfully.
 */
package com.zentelor.stylist.ui.login.register;

public interface OnObtainVerifyCodeListener {

	void onCodeSent();
}
