/*
 * Injects PhoneLoginActivity's fields for the Dagger graph. attach resolves the presenter binding
 * and AnalyticsOnlyActivity's members binding. injectMembers sets loginPresenter and then lets the
 * superclass binding fill the inherited fields, and get builds an activity before injecting it.
 */
package com.zentelor.stylist.ui.login.phone;

import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PhoneLoginActivity$$InjectAdapter extends Binding<PhoneLoginActivity> implements MembersInjector<PhoneLoginActivity>, Provider<PhoneLoginActivity>
{
	private Binding<PhoneLoginPresenter> loginPresenterBinding;
	private Binding<AnalyticsOnlyActivity> superBinding;

	public PhoneLoginActivity$$InjectAdapter()
	{
		// Provide key, members key, false for not singleton, then the class as requester.
		super("com.zentelor.stylist.ui.login.phone.PhoneLoginActivity", "members/com.zentelor.stylist.ui.login.phone.PhoneLoginActivity", false, PhoneLoginActivity.class);
	}

	@Override
	public void attach(Linker linker)
	{
		loginPresenterBinding = (Binding<PhoneLoginPresenter>)linker.requestBinding("com.zentelor.stylist.ui.login.phone.PhoneLoginPresenter", PhoneLoginActivity.class, getClass().getClassLoader());
		// The extra flags ask for members injection of the superclass without requiring it to have
		// injectable fields of its own.
		superBinding = (Binding<AnalyticsOnlyActivity>)linker.requestBinding("members/com.zentelor.stylist.ui.common.AnalyticsOnlyActivity", PhoneLoginActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		// Both are used only to inject fields, never to construct, so they go in the
		// member-injection set.
		injectMembersBindings.add(loginPresenterBinding);
		injectMembersBindings.add(superBinding);
	}

	@Override
	public PhoneLoginActivity get()
	{
		PhoneLoginActivity result = new PhoneLoginActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(PhoneLoginActivity object)
	{
		object.loginPresenter = loginPresenterBinding.get();
		superBinding.injectMembers(object);
	}
}
