/*
 * Dagger module for ForgetActivity, added to the app graph, that builds the interactor and
 * presenter around the view given at construction. The interactor is made with the forgot scene.
 */
package com.zentelor.stylist.ui.login.forget;

import com.zentelor.stylist.AppModule;
import com.zentelor.stylist.ui.login.register.RegisterInteractorI;
import com.zentelor.stylist.ui.login.register.RegisterPresenterI;
import com.zentelor.stylist.ui.login.register.RegisterPresenterImpl;
import com.zentelor.stylist.ui.login.register.RegisterViewI;
import com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
(
		injects = ForgetActivity.class,
		addsTo = AppModule.class
)
public class ForgetModule
{
	private final RegisterViewI view;
	// Scene value given as the third constructor argument of ForgetInteractorImpl's superclass.
	public static final String FORGOT_TYPE = "forgot";

	public ForgetModule(RegisterViewI view)
	{
		this.view = view;
	}

	@Provides @Singleton
	RegisterInteractorI provideInteractor(Retrofit.Api api)
	{
		return new ForgetInteractorImpl(view, api, FORGOT_TYPE);
	}

	@Provides @Singleton
	RegisterPresenterI providePresenter(final RegisterInteractorI interactor, final PhoneVerifyCodePasswordChecker checker)
	{
		// RegisterPresenterImpl is reused unchanged; the reset request comes from the injected
		// ForgetInteractorImpl.
		return new RegisterPresenterImpl(view, interactor, checker);
	}
}
