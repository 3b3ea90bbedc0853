/*
 * Phone and password login screen that also serves as the presenter's view. onCreate sets the
 * layout and binds views, and onLogin hands trimmed input to PhoneLoginPresenter. The presenter
 * calls back the focus, clear and navigate methods. The other buttons open the agreement,
 * registration or reset screens.
 */
package com.zentelor.stylist.ui.login.phone;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.ui.login.agreement.UserAgreementActivity;
import com.zentelor.stylist.ui.login.forget.ForgetActivity;
import com.zentelor.stylist.ui.login.register.RegisterActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class PhoneLoginActivity extends AnalyticsOnlyActivity implements PhoneLoginViewI
{
	@Inject PhoneLoginPresenter loginPresenter;

	@InjectView(R.id.phone) EditText phone;
	@InjectView(R.id.password) EditText password;

	@Override protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_login_activity);
		// Must follow setContentView, since binding looks up R.id.phone and the other ids in the
		// layout just set.
		ButterKnife.inject(this);
		getSupportActionBar().setTitle(getString(R.string.phone_login));
	}

	@Override
	protected List<Object> getModules()
	{
		// Passes this as the PhoneLoginViewI, so the presenter built by PhoneLoginModule reports
		// back to this activity.
		return Arrays.asList((Object) new PhoneLoginModule(this));
	}

	@OnClick(R.id.login) void onLogin()
	{
		// Surrounding spaces are removed before checking, so " 12345 " is submitted as "12345".
		final String phoneContent = phone.getText().toString().trim();
		final String passwordContent = password.getText().toString().trim();
		loginPresenter.submitLogin(phoneContent, passwordContent);
	}

	@OnClick(R.id.user_agreement) void onUserAgreement()
	{
		startActivity(new Intent(this, UserAgreementActivity.class));
	}

	@OnClick(R.id.register) void onRegister()
	{
		startActivity(new Intent(this, RegisterActivity.class));
	}

	@OnClick(R.id.forget_password) void onForgetPassword()
	{
		startActivity(new Intent(this, ForgetActivity.class));
	}

	@Override public void focusPhone()
	{
		phone.requestFocus();
	}

	@Override public void focusPassword()
	{
		password.requestFocus();
	}

	@Override public void clearPhone()
	{
		phone.setText("");
	}

	@Override public void clearPassword()
	{
		password.setText("");
	}

	@Override public void navigateToHome()
	{
		final Intent intent = new Intent(this, HomeActivity.class);
		// CLEAR_TASK together with NEW_TASK empties the task first, so pressing back on the home
		// screen cannot return to login.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}
}
