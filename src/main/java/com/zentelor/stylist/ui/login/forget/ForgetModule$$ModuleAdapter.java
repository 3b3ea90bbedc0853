/*
 * Registers ForgetModule's two providers with the Dagger graph. Each nested adapter requests its
 * dependency bindings in attach, reports them in getDependencies and calls the matching module
 * method in get. The presenter adapter depends on the RegisterInteractorI key that the interactor
 * adapter contributes, so the presenter receives a ForgetInteractorImpl. getBindings hands both
 * adapters to the graph under their keys.
 */
package com.zentelor.stylist.ui.login.forget;

import com.zentelor.stylist.ui.login.register.RegisterInteractorI;
import com.zentelor.stylist.ui.login.register.RegisterPresenterI;
import com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ForgetModule$$ModuleAdapter extends ModuleAdapter<ForgetModule>
{
	private static final Class<?>[] INCLUDES;
	private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[0];
	/**
	 * Members key of ForgetActivity, the only type this module may inject, matching injects in
	 * ForgetModule.
	 */
	private static final String[] INJECT_TYPE_LITERALS = {
			"members/com.zentelor.stylist.ui.login.forget.ForgetActivity"
	};

	static
	{
		INCLUDES = new Class<?>[0];
	}

	public final static class ProvideRegisterInteractorIProvidesAdapter extends ProvidesBinding<RegisterInteractorI>
			implements Provider<RegisterInteractorI>
	{
		private final ForgetModule module;
		private Binding<Retrofit.Api> apiBinding;

		public ProvideRegisterInteractorIProvidesAdapter(ForgetModule module)
		{
			// True marks the binding singleton, matching @Singleton on the provider, so the graph
			// keeps one instance; the module class and a method name follow.
			super("com.zentelor.stylist.ui.login.register.RegisterInteractorI", true, "com.zentelor.stylist.ui.login.forget.ForgetModule", "provideRegisterInteractorI");
			this.module = module;
			setLibrary(false);
		}

		@Override
		public void attach(Linker linker)
		{
			// The nested Api type is keyed by its binary name with a dollar sign; ForgetModule is
			// named as the requester.
			apiBinding = (Binding<Retrofit.Api>)linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", ForgetModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
		{
			// Api is needed to build the value, so it belongs in getBindings rather than the
			// member-injection set.
			getBindings.add(apiBinding);
		}

		public RegisterInteractorI createInteractor()
		{
			// attach must have run first; before it, apiBinding is null.
			return module.provideInteractor(apiBinding.get());
		}

		@Override
		public RegisterInteractorI get()
		{
			return createInteractor();
		}
	}

	public final static class ProvideRegisterPresenterIProvidesAdapter extends ProvidesBinding<RegisterPresenterI>
			implements Provider<RegisterPresenterI>
	{
		private final ForgetModule module;
		private Binding<RegisterInteractorI> interactorBinding;
		private Binding<PhoneVerifyCodePasswordChecker> checkerBinding;

		public ProvideRegisterPresenterIProvidesAdapter(ForgetModule module)
		{
			super("com.zentelor.stylist.ui.login.register.RegisterPresenterI", true, "com.zentelor.stylist.ui.login.forget.ForgetModule", "provideRegisterPresenterI");
			this.module = module;
			setLibrary(false);
		}

		@Override
		public void attach(Linker linker)
		{
			// Uses the same key the interactor adapter contributes, so this presenter gets the
			// ForgetInteractorImpl.
			interactorBinding = (Binding<RegisterInteractorI>)linker.requestBinding("com.zentelor.stylist.ui.login.register.RegisterInteractorI", ForgetModule.class, getClass().getClassLoader());
			checkerBinding = (Binding<PhoneVerifyCodePasswordChecker>)linker.requestBinding("com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker", ForgetModule.class, getClass().getClassLoader());
		}

		@Override
		public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
		{
			getBindings.add(interactorBinding);
			getBindings.add(checkerBinding);
		}

		public RegisterPresenterI createPresenter()
		{
			// Values are taken from both bindings and passed in the order providePresenter
			// declares them.
			return module.providePresenter(interactorBinding.get(), checkerBinding.get());
		}

		@Override
		public RegisterPresenterI get()
		{
			return createPresenter();
		}
	}


	public ForgetModule$$ModuleAdapter()
	{
		super(com.zentelor.stylist.ui.login.forget.ForgetModule.class, INJECT_TYPE_LITERALS, STATIC_INJECTIONS, false, INCLUDES, true, false);
	}

	@Override
	public void getBindings(BindingsGroup mapBindings, ForgetModule module)
	{
		mapBindings.contributeProvidesBinding("com.zentelor.stylist.ui.login.register.RegisterInteractorI", new ProvideRegisterInteractorIProvidesAdapter(module));
		mapBindings.contributeProvidesBinding("com.zentelor.stylist.ui.login.register.RegisterPresenterI", new ProvideRegisterPresenterIProvidesAdapter(module));
	}
}
