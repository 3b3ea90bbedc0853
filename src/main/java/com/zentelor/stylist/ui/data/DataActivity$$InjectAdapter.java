/*
 * Dagger 1 binding for the data screen: it builds a DataActivity with its no-argument constructor,
 * fills its injected presenter and API fields, then hands the same object to the parent screen's
 * members binding. attach must run first, because it looks up the three bindings that get and
 * injectMembers read.
 */
package com.zentelor.stylist.ui.data;

import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link DataActivity} and injects its members.
 */
public final class DataActivity$$InjectAdapter extends Binding<DataActivity> implements MembersInjector<DataActivity>, Provider<DataActivity> {
  private Binding<DataPresenter> dataPresenterBinding;
  private Binding<Retrofit.Api> apiBinding;
  private Binding<AnalyticsOnlyActivity> superBinding;

  public DataActivity$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call builds a new activity.
    super("com.zentelor.stylist.ui.data.DataActivity", "members/com.zentelor.stylist.ui.data.DataActivity", false, DataActivity.class);
  }

  /** Requests the bindings this adapter depends on. */
  @Override public void attach(Linker linker) {
    this.dataPresenterBinding = (Binding<DataPresenter>) linker.requestBinding("com.zentelor.stylist.ui.data.DataPresenter", DataActivity.class, getClass().getClassLoader());
    this.apiBinding = (Binding<Retrofit.Api>) linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", DataActivity.class, getClass().getClassLoader());
    this.superBinding = (Binding<AnalyticsOnlyActivity>) linker.requestBinding("members/com.zentelor.stylist.ui.common.AnalyticsOnlyActivity", DataActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members-injection dependencies and none is needed for construction, since the
    // activity's constructor takes no arguments.
    injectMembersBindings.add(dataPresenterBinding);
    injectMembersBindings.add(apiBinding);
    injectMembersBindings.add(superBinding);
  }

  @Override public DataActivity get() {
    DataActivity result = new DataActivity();
    injectMembers(result);
    return result ;
  }

  /** Injects any {@code @Inject}-annotated fields in the given instance. */
  @Override public void injectMembers(DataActivity object) {
    object.dataPresenter = dataPresenterBinding.get();
    object.api = apiBinding.get();
    // Parent fields are filled after this class's own, through the members-only binding requested
    // in attach.
    superBinding.injectMembers(object);
  }
}
