/*
 * Coordinates registration. It validates input with the checker before any network call. Each
 * validation failure tells the view to show a message and focus or clear the field at fault.
 * Interactor results become view commands. It is the listener for the checker, the code request
 * and the login result at once, so all callbacks land here.
 */
package com.zentelor.stylist.ui.login.register;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.login.OnVerifyLoginListener;
import com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker;
import com.zentelor.stylist.utils.VerifyLoginSuccessUtils;

public class RegisterPresenterImpl implements OnVerifyLoginListener, OnObtainVerifyCodeListener, RegisterPresenterI,
            PhoneVerifyCodePasswordChecker.OnPhoneVerifyCodePasswordCheckListener
{
	private final RegisterViewI view;
	private final RegisterInteractorI interactor;
	private final PhoneVerifyCodePasswordChecker checker;

	public RegisterPresenterImpl(RegisterViewI view, RegisterInteractorI interactor, PhoneVerifyCodePasswordChecker checker) {
		this.view = view;
		this.interactor = interactor;
		this.checker = checker;
	}

	@Override
	public void requestVerifyCode(String phone) {
		// On failure the checker calls the matching method on this listener and returns false, so
		// nothing is sent for an empty or invalid phone.
		if (!checker.checkPhone(phone, this)) {
			return;
		}

		interactor.requestVerifyCode(phone, this);
	}

	@Override
	public void register(String phone, String verifyCode, String password) {
		if (!checker.checkPhonePasswordAndVerifyCode(phone, verifyCode, password, this)) {
			return;
		}

		// The waiting indicator is shown only after validation passes, and onLoginVerified or
		// onLoginFailed hides it again.
		view.showWaiting();
		interactor.register(phone, verifyCode, password, this);
	}

	@Override
	public void onVerifyCodeEmpty() {
		view.showToast(view.getResString(R.string.please_input_verify_code));

		view.focusVerifyCode();
	}

	@Override
	public void onPhoneEmpty() {
		view.showToast(view.getResString(R.string.please_input_phone_number));
		view.focusPhone();
	}

	@Override
	public void onPhoneInvalid() {
		view.showToast(view.getResString(R.string.please_input_correct_phone_number));
		// An invalid number is cleared before focus so the user retypes it, while an empty one is
		// only focused.
		view.clearPhone();
		view.focusPhone();
	}

	@Override
	public void onPasswordEmpty() {
		view.showToast(view.getResString(R.string.please_input_password));
		view.focusPassword();
	}

	@Override
	public void onPasswordInvalid() {
		view.showToast(view.getResString(R.string.password_rule));
		view.clearPassword();
		view.focusPassword();
	}

	@Override
	public void onCodeSent() {
		view.startCountdown();
	}

	@Override
	public void onLoginVerified(String uid, String secret) {
		// Credentials are saved before navigating, because navigateToHome finishes this screen.
		VerifyLoginSuccessUtils.saveLoginInfo(view, uid, secret);

		view.hideWaiting();

		view.navigateToHome();
	}

	@Override
	public void onLoginFailed() {
		view.hideWaiting();
	}
}
