/*
 * Dagger binding that fills a BaseRefreshFragment's injected fields. attach must run first: it
 * looks up the bindings for the API, the presenter and AnalyticsFragment's members. injectMembers
 * then copies the first two values into the fragment and lets the superclass binding inject its
 * own fields.
 */
package com.zentelor.stylist.function.refresh;

import com.zentelor.stylist.ui.common.AnalyticsFragment;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseRefreshFragment$$InjectAdapter extends Binding<BaseRefreshFragment> implements MembersInjector<BaseRefreshFragment> {
    private Binding<Retrofit.Api> api;
    private Binding<RefreshPresenter> refreshPresenter;
    private Binding<AnalyticsFragment> supertype;

    public BaseRefreshFragment$$InjectAdapter() {
        // Registered only under the members key, so it injects an existing fragment rather than
        // creating one.
        super(null, "members/com.zentelor.stylist.function.refresh.BaseRefreshFragment", false, BaseRefreshFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        this.api = (Binding<Retrofit.Api>) linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", BaseRefreshFragment.class, getClass().getClassLoader());
        this.refreshPresenter = (Binding<RefreshPresenter>) linker.requestBinding("com.zentelor.stylist.function.refresh.RefreshPresenter", BaseRefreshFragment.class, getClass().getClassLoader());
        this.supertype = (Binding<AnalyticsFragment>) linker.requestBinding("members/com.zentelor.stylist.ui.common.AnalyticsFragment", BaseRefreshFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are members dependencies; nothing goes into getBindings.
        injectMembersBindings.add(this.api);
        injectMembersBindings.add(this.refreshPresenter);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public void injectMembers(BaseRefreshFragment baseRefreshFragment) {
        baseRefreshFragment.api = this.api.get();
        baseRefreshFragment.refreshPresenter = this.refreshPresenter.get();
        // Runs after the two fields are set, so the AnalyticsFragment fields are filled last.
        this.supertype.injectMembers(baseRefreshFragment);
    }
}
