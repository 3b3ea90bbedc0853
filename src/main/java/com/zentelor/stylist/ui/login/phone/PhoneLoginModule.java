/*
 * Dagger module for PhoneLoginActivity, added to the app graph, that builds a singleton
 * PhoneLoginPresenter bound to the view given at construction. The Api and checker come from the
 * wider graph.
 */
package com.zentelor.stylist.ui.login.phone;

import com.zentelor.stylist.AppModule;
import com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.noties.debug.Debug;

@Module
(
		injects = PhoneLoginActivity.class,
		addsTo = AppModule.class
)
public class PhoneLoginModule
{
	private final PhoneLoginViewI view;

	public PhoneLoginModule(final PhoneLoginViewI view)
	{
		Debug.b();
		this.view = view;
	}

	@Provides @Singleton public PhoneLoginPresenter providePresenter(final Retrofit.Api api, final PhoneVerifyCodePasswordChecker checker)
	{
		return new PhoneLoginPresenter(view, api, checker);
	}
}
