/*
 * Builds RegisterActivity for Dagger and fills its injected fields. The linker calls attach first
 * to resolve the presenter binding and the AnalyticsOnlyActivity members binding. Only after that
 * can get or injectMembers run, because both use those fields. get creates the activity through
 * its no-argument constructor, then runs the same member injection used for activities the
 * platform creates itself.
 */
package com.zentelor.stylist.ui.login.register;

import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterActivity$$InjectAdapter extends Binding<RegisterActivity> implements MembersInjector<RegisterActivity>, Provider<RegisterActivity> {
  private Binding<RegisterPresenterI> presenterBinding;
  private Binding<AnalyticsOnlyActivity> superBinding;

  public RegisterActivity$$InjectAdapter() {
    // The provide key and the members key both name RegisterActivity, and false means each get
    // call builds a new instance.
    super("com.zentelor.stylist.ui.login.register.RegisterActivity", "members/com.zentelor.stylist.ui.login.register.RegisterActivity", false, RegisterActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<RegisterPresenterI>) linker.requestBinding("com.zentelor.stylist.ui.login.register.RegisterPresenterI", RegisterActivity.class, getClass().getClassLoader());
    // Requested as a members binding so the superclass fields are filled too, with flags that let
    // it resolve even when the superclass has nothing to inject.
    superBinding = (Binding<AnalyticsOnlyActivity>) linker.requestBinding("members/com.zentelor.stylist.ui.common.AnalyticsOnlyActivity", RegisterActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set because injectMembers uses them; neither is needed to construct
    // the object.
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(superBinding);
  }

  @Override
  public RegisterActivity get() {
    RegisterActivity result = new RegisterActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterActivity object) {
    object.mRegisterPresenterI = presenterBinding.get();
    // The subclass field is set before the call passes on to the superclass members binding.
    superBinding.injectMembers(object);
  }
}
