/*
 * Wires HomeActivity into the dependency graph: attach looks up the RecommendFragment provider
 * binding and the members binding of its AnalyticsFragmentActivity superclass, getDependencies
 * reports both, and injectMembers fills the fragment field and then hands the object to the
 * superclass binding. attach must run before get or injectMembers, since both read the bindings it
 * stores.
 */
package com.zentelor.stylist.ui.home;

import com.zentelor.stylist.ui.common.AnalyticsFragmentActivity;
import com.zentelor.stylist.ui.recommend.RecommendFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding.
 */
public final class HomeActivity$$InjectAdapter extends Binding<HomeActivity>
    implements MembersInjector<HomeActivity>, Provider<HomeActivity> {

    private Binding<RecommendFragment> recommendFragmentBinding;
    private Binding<AnalyticsFragmentActivity> analyticsActivityBinding;

    public HomeActivity$$InjectAdapter() {
        // The first key names the provided type, and the second, with the members/ prefix, names
        // field injection into an existing instance.
        super("com.zentelor.stylist.ui.home.HomeActivity", "members/com.zentelor.stylist.ui.home.HomeActivity", false, HomeActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        recommendFragmentBinding = (Binding<RecommendFragment>) linker.requestBinding("com.zentelor.stylist.ui.recommend.RecommendFragment", HomeActivity.class, getClass().getClassLoader());
        analyticsActivityBinding = (Binding<AnalyticsFragmentActivity>) linker.requestBinding("members/com.zentelor.stylist.ui.common.AnalyticsFragmentActivity", HomeActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(recommendFragmentBinding);
        injectMembersBindings.add(analyticsActivityBinding);
    }

    @Override
    public HomeActivity get() {
        HomeActivity result = new HomeActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HomeActivity object) {
        object.mRecommendFragment = recommendFragmentBinding.get();
        // Delegates to the superclass binding so that fields declared on AnalyticsFragmentActivity
        // are injected too.
        analyticsActivityBinding.injectMembers(object);
    }
}
