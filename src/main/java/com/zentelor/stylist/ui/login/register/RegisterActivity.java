/*
 * Registration screen: collects phone, password and verification code, sends button taps to the
 * injected presenter, and carries out the presenter's UI commands such as focusing or clearing
 * fields. After a code is sent it runs a one-second countdown on a Handler bound to the creating
 * thread. The countdown keeps the request button disabled until it reaches zero. On success it
 * opens the home screen in a fresh task and closes itself.
 */
package com.zentelor.stylist.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.ui.home.HomeActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RegisterActivity extends AnalyticsOnlyActivity implements RegisterViewI {
	@Inject
	RegisterPresenterI mRegisterPresenterI;

	@InjectView(R.id.phone)
	EditText mPhoneEt;
	@InjectView(R.id.password)
	EditText mPasswordEt;
	@InjectView(R.id.verify_code)
	EditText mVerifyCodeEt;
	@InjectView(R.id.obtain_verify_code)
	Button mObtainVerifyCodeBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_register_or_forget_password_activity);
		// Must follow setContentView, because the view lookups need the inflated layout.
		ButterKnife.inject(this);

		getSupportActionBar().setTitle(getString(R.string.register));
	}

	@OnClick(R.id.obtain_verify_code)
	void onObtainVerifyCode() {
		// The number is only trimmed here; the presenter rejects empty or invalid numbers before
		// any request.
		String phoneNumber = mPhoneEt.getText().toString().trim();
		mRegisterPresenterI.requestVerifyCode(phoneNumber);
	}

	@Override
	protected List<Object> getModules() {
		// Supplies a RegisterModule bound to this activity, so the presenter and interactor built
		// from it report back to this instance.
		return Arrays.asList((Object) new RegisterModule(this));
	}

	@Override
	public void focusPhone() {
		mPhoneEt.requestFocus();
	}

	@Override
	public void focusPassword() {
		mPasswordEt.requestFocus();
	}

	@Override
	public void clearPhone() {
		mPhoneEt.setText("");
	}

	@Override
	public void clearPassword() {
		mPasswordEt.setText("");
	}

	@Override
	public void focusVerifyCode() {
		mVerifyCodeEt.requestFocus();
	}

	/**
	 * Seconds left in the current countdown; the handler reads and decrements it and stops at 0.
	 */
	int countdownSeconds;

	@Override
	public void startCountdown() {
		countdownSeconds = 60;
		// The first tick runs at once, so the button shows 60 right away.
		countdownHandler.sendEmptyMessage(0);
	}

	Handler countdownHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The value 60 only occurs on the first tick, so the toast and the disabling happen
			// once per countdown.
			if (countdownSeconds == 60) {
				showToast("验证码已发送");
				mObtainVerifyCodeBtn.setClickable(false);
			}

			// Trace: ticks label the button 60, 59, ... 1, one second apart. The tick after 1 sees
			// 0, restores the label and clickability, and schedules nothing, which ends the loop
			// about 60 seconds after start.
			if (countdownSeconds == 0) {
				mObtainVerifyCodeBtn.setText("获取验证码");
				mObtainVerifyCodeBtn.setClickable(true);
				return;
			}
			else {
				mObtainVerifyCodeBtn.setText("重新获取" + "(" + countdownSeconds + ")");
			}
			countdownSeconds--;
			countdownHandler.sendEmptyMessageDelayed(0, 1000);
		}
	};

	@Override
	protected void onDestroy() {
		// Drops any pending tick so the handler never touches views after the activity is
		// destroyed.
		countdownHandler.removeMessages(0);
		super.onDestroy();
	}

	@Override
	public void navigateToHome() {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//会清空整个task栈
		startActivity(intent);
		finish();
	}

	@OnClick(R.id.next)
	void onNext() {
		// All three values are trimmed, so spaces at either end of the password are never sent.
		String phoneNumber = mPhoneEt.getText().toString().trim();
		String verifyCode = mVerifyCodeEt.getText().toString().trim();
		String password = mPasswordEt.getText().toString().trim();

		mRegisterPresenterI.register(phoneNumber, verifyCode, password);
	}
}
