/*
 * Registers PhoneLoginModule's single provider with the Dagger graph.
 * ProvideLoginPresenterProvidesAdapter requests the Api and checker bindings in attach and lists
 * them as dependencies. On get it calls providePresenter with their values, and getBindings
 * contributes it under the presenter key.
 */
package com.zentelor.stylist.ui.login.phone;

import com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class PhoneLoginModule$$ModuleAdapter extends ModuleAdapter<PhoneLoginModule>
{
	private static final Class<?>[] INCLUDES;
	private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];
	/**
	 * PhoneLoginActivity is the only type this module may inject.
	 */
	private static final String[] INJECT_TYPE_LITERALS = {
			"members/com.zentelor.stylist.ui.login.phone.PhoneLoginActivity"
	};
	static
	{
		INCLUDES = new Class<?>[0];
	}
	
	public final static class ProvideLoginPresenterProvidesAdapter extends ProvidesBinding<PhoneLoginPresenter>
			implements Provider<PhoneLoginPresenter>
	{
		private final PhoneLoginModule module;
		private Binding<Retrofit.Api> apiBinding;
		private Binding<PhoneVerifyCodePasswordChecker> checkerBinding;

		public ProvideLoginPresenterProvidesAdapter(PhoneLoginModule module)
		{
			// True marks a singleton, matching @Singleton, so the graph reuses one presenter.
			super("com.zentelor.stylist.ui.login.phone.PhoneLoginPresenter", true, "com.zentelor.stylist.ui.login.phone.PhoneLoginModule", "provideLoginPresenter");
			this.module = module;
			setLibrary(false);
		}

		@Override
		public void attach(Linker linker)
		{
			// The nested Retrofit.Api type is keyed by its dollar-sign name, which must match the
			// key under which Api is provided.
			apiBinding = (Binding<Retrofit.Api>)linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", PhoneLoginModule.class, getClass().getClassLoader());
			checkerBinding = (Binding<PhoneVerifyCodePasswordChecker>)linker.requestBinding("com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker", PhoneLoginModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
		{
			getBindings.add(apiBinding);
			// Both values are needed to construct the presenter, so they go in getBindings, not
			// the member-injection set.
			getBindings.add(checkerBinding);
		}

		public PhoneLoginPresenter createPresenter()
		{
			// attach must have run first; before it, both bindings are null.
			return module.providePresenter(apiBinding.get(), checkerBinding.get());
		}

		@Override
		public PhoneLoginPresenter get()
		{
			return createPresenter();
		}
	}

	public PhoneLoginModule$$ModuleAdapter()
	{
		super(com.zentelor.stylist.ui.login.phone.PhoneLoginModule.class, INJECT_TYPE_LITERALS, STATIC_INJECTIONS, false, INCLUDES, true, false);
	}

	@Override
	public void getBindings(BindingsGroup mapBindings, PhoneLoginModule module)
	{
		mapBindings.contributeProvidesBinding("com.zentelor.stylist.ui.login.phone.PhoneLoginPresenter", new ProvideLoginPresenterProvidesAdapter(module));
	}
}
