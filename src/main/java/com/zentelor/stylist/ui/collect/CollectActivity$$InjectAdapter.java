/*
 * Injects CollectActivity for Dagger. attach looks up the CollectFragment binding and the members
 * binding of AnalyticsOnlyActivity, and getDependencies reports both. injectMembers sets the
 * fragment field and then lets the superclass binding fill the inherited fields. get builds a new
 * activity and injects it the same way.
 */
package com.zentelor.stylist.ui.collect;

import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding adapter to inject {@link CollectActivity}'s injectable fields.
 */
@SuppressWarnings("unchecked")
public final class CollectActivity$$InjectAdapter extends Binding<CollectActivity>
        implements MembersInjector<CollectActivity>, Provider<CollectActivity> {
    private Binding<CollectFragment> collectFragmentBinding;
    private Binding<AnalyticsOnlyActivity> analyticsActivityBinding;

    public CollectActivity$$InjectAdapter() {
        super("com.zentelor.stylist.ui.collect.CollectActivity", "members/com.zentelor.stylist.ui.collect.CollectActivity", false, CollectActivity.class);
    }

    @Override public void attach(Linker linker) {
        collectFragmentBinding = (Binding<CollectFragment>)linker.requestBinding("com.zentelor.stylist.ui.collect.CollectFragment", CollectActivity.class, getClass().getClassLoader());
        // Requested by its members key, so it only fills the superclass's fields on an existing
        // object. The last flags say that it need not have injections of its own and may come from
        // a library.
        analyticsActivityBinding = (Binding<AnalyticsOnlyActivity>)linker.requestBinding("members/com.zentelor.stylist.ui.common.AnalyticsOnlyActivity", CollectActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(collectFragmentBinding);
        injectMembersBindings.add(analyticsActivityBinding);
    }

    @Override public CollectActivity get() {
        CollectActivity result = new CollectActivity();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(CollectActivity object) {
        // The field is package-private, so this adapter in the same package can write it directly.
        object.mCollectFragment = collectFragmentBinding.get();
        analyticsActivityBinding.injectMembers(object);
    }
}
