/*
 * Supplies and fills ModifyUserNameActivity for the injector. attach resolves the Retrofit.Api
 * binding and the parent AnalyticsOnlyActivity members binding from the linker. get and
 * injectMembers rely on those bindings, so attach must run before either. injectMembers sets api
 * and then lets the parent binding fill the inherited fields.
 */
package com.zentelor.stylist.ui.user;

import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of fields and constructor injections for a specific injection target.
 */
public final class ModifyUserNameActivity$$InjectAdapter extends Binding<ModifyUserNameActivity> implements MembersInjector<ModifyUserNameActivity>, Provider<ModifyUserNameActivity> {
  private Binding<Retrofit.Api> api;
  private Binding<AnalyticsOnlyActivity> supertype;

  public ModifyUserNameActivity$$InjectAdapter() {
    // NOT_SINGLETON means every get call builds a new activity instance.
    super("com.zentelor.stylist.ui.user.ModifyUserNameActivity", "members/com.zentelor.stylist.ui.user.ModifyUserNameActivity", NOT_SINGLETON, ModifyUserNameActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    api = (Binding<Retrofit.Api>) linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", ModifyUserNameActivity.class, getClass().getClassLoader());
    supertype = (Binding<AnalyticsOnlyActivity>) linker.requestBinding("members/com.zentelor.stylist.ui.common.AnalyticsOnlyActivity", ModifyUserNameActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go to the members set and none go to getBindings, because get builds the
    // activity with its no-argument constructor.
    injectMembersBindings.add(api);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ModifyUserNameActivity get() {
    ModifyUserNameActivity result = new ModifyUserNameActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ModifyUserNameActivity object) {
    object.api = api.get();
    supertype.injectMembers(object);
  }

}
