/*
 * Screen actions PhoneLoginPresenter calls in addition to those BaseViewI supplies.
 */
package com.zentelor.stylist.ui.login.phone;

import com.zentelor.stylist.ui.common.BaseViewI;

public interface PhoneLoginViewI extends BaseViewI
{
	void focusPhone();
	void focusPassword();
	void clearPhone();
	void clearPassword();
	void navigateToHome();
}
