/*
 * Dagger module that connects the register view to its interactor and presenter. It extends the
 * AppModule graph, which supplies Retrofit.Api and the checker.
 */
package com.zentelor.stylist.ui.login.register;

import com.zentelor.stylist.AppModule;
import com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = RegisterActivity.class, addsTo = AppModule.class)
public class RegisterModule {
	/**
	 * Passed to the interactor as the scene of verification-code requests.
	 */
	public static final String REGISTER_SCOPE = "reg";
	/**
	 * The same view goes to both the interactor, for request callbacks, and the presenter.
	 */
	private final RegisterViewI view;

	public RegisterModule(RegisterViewI view) {
		this.view = view;
	}

	@Provides
	@Singleton
	RegisterInteractorI provideRegisterInteractorI(Retrofit.Api api) {
		return new RegisterInteractorImpl(view, api, REGISTER_SCOPE);
	}

	@Provides
	@Singleton
	RegisterPresenterI provideRegisterPresenterI(RegisterInteractorI interactor, PhoneVerifyCodePasswordChecker checker) {
		return new RegisterPresenterImpl(view, interactor, checker);
	}
}
