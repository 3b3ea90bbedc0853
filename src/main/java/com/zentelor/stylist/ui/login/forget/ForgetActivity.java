/*
 * Reuses the registration screen for password recovery: it retitles the action bar, relabels the
 * next button and supplies ForgetModule, so the screen is wired with the forgot-password
 * interactor.
 */
package com.zentelor.stylist.ui.login.forget;

import android.os.Bundle;
import android.widget.Button;

import butterknife.InjectView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.login.register.RegisterActivity;

import java.util.Arrays;
import java.util.List;

public class ForgetActivity extends RegisterActivity
{
	@InjectView(R.id.next) Button mNextBtn;

	@Override protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().setTitle(getString(R.string.forget_password));

		// mNextBtn must already be bound here or setText throws, so this must stay after
		// super.onCreate.
		mNextBtn.setText(getString(R.string.reset_password));
	}

	@Override protected List<Object> getModules()
	{
		return Arrays.<Object>asList(new ForgetModule(this));
	}
}
