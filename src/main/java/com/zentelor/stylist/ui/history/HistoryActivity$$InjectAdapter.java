/*
 * Supplies HistoryActivity instances to the Dagger object graph and fills their injected fields.
 * attach must run before get or injectMembers, because it resolves two bindings through the
 * linker: one for RefreshPresenter and one for the members of AnalyticsOnlyActivity. injectMembers
 * sets refreshPresenter from the first binding and hands the superclass fields to the second. get
 * builds a new activity and runs the same injection.
 */
package com.zentelor.stylist.ui.history;

import com.zentelor.stylist.function.refresh.RefreshPresenter;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class HistoryActivity$$InjectAdapter extends Binding<HistoryActivity>
  implements MembersInjector<HistoryActivity>, Provider<HistoryActivity>
{
  private Binding<RefreshPresenter> refreshPresenterBinding;
  private Binding<AnalyticsOnlyActivity> analyticsActivityBinding;

  public HistoryActivity$$InjectAdapter()
  {
    // The first key is the provider key and the second is the members-injection key. false marks
    // the binding as not a singleton, and the class is recorded as what requires it.
    super("com.zentelor.stylist.ui.history.HistoryActivity", "members/com.zentelor.stylist.ui.history.HistoryActivity", false, HistoryActivity.class);
  }

  @Override
  public void attach(Linker linker)
  {
    this.refreshPresenterBinding = (Binding<RefreshPresenter>) linker.requestBinding(
      "com.zentelor.stylist.function.refresh.RefreshPresenter", HistoryActivity.class, getClass().getClassLoader());
    // The two trailing flags set mustHaveInjections to false and library to true. A superclass
    // with no injected members of its own still resolves, and it is not reported as unused.
    this.analyticsActivityBinding = (Binding<AnalyticsOnlyActivity>)
      linker.requestBinding(
      "members/com.zentelor.stylist.ui.common.AnalyticsOnlyActivity", HistoryActivity.class, 
      getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Both bindings are reported to the graph as dependencies of this adapter.
    injectMembersBindings.add(this.refreshPresenterBinding);
    injectMembersBindings.add(this.analyticsActivityBinding);
  }

  @Override
  public HistoryActivity get()
  {
    HistoryActivity result = new HistoryActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HistoryActivity activity)
  {
    activity.refreshPresenter = this.refreshPresenterBinding.get();
    this.analyticsActivityBinding.injectMembers(activity);
  }
}
