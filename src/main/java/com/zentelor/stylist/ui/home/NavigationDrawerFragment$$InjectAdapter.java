/*
 * Supplies NavigationDrawerFragment instances and fills their dependencies inside a Dagger object
 * graph. attach resolves two bindings by key string through the Linker: a provider for
 * Retrofit.Api and the members injector of BaseFragment. getDependencies reports both so the graph
 * links them first. get builds a fragment with its no-argument constructor and injects it.
 * injectMembers sets the api field and then hands the same object to the BaseFragment injector, so
 * inherited fields are filled as well.
 */
package com.zentelor.stylist.ui.home;

import com.zentelor.stylist.ui.common.BaseFragment;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Adapter class to provide an injection instance for {@link NavigationDrawerFragment}.
 */
public final class NavigationDrawerFragment$$InjectAdapter extends Binding
        implements MembersInjector, Provider {
    /**
     * Both bindings are filled in by attach(Linker) and must be set before injectMembers(NavigationDrawerFragment)
     * runs.
     */
    private Binding<Retrofit.Api> apiBinding;
    private Binding<BaseFragment> baseFragmentBinding;

    @Override
    public void injectMembers(Object o) {
        injectMembers((NavigationDrawerFragment) o);
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public NavigationDrawerFragment$$InjectAdapter() {
        // The first key is the provide key and the second the members key; false marks the binding
        // as not a singleton, so each get builds a new fragment.
        super("com.zentelor.stylist.ui.home.NavigationDrawerFragment",
                "members/com.zentelor.stylist.ui.home.NavigationDrawerFragment",
                false, NavigationDrawerFragment.class
        );
    }

    @Override
    public void attach(Linker linker) {
        apiBinding = (Binding<Retrofit.Api>) linker.requestBinding(
                "com.zentelor.stylist.utils.net.Retrofit$Api",
                NavigationDrawerFragment.class, getClass().getClassLoader()
        );

        // The members/ prefix asks for an injector of BaseFragment's fields rather than a provider
        // of instances; the false flag lets BaseFragment have no injectable members.
        baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding(
                "members/com.zentelor.stylist.ui.common.BaseFragment",
                NavigationDrawerFragment.class, getClass().getClassLoader(), false, true
        );
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Both go into the members set and not into getBindings, because only injectMembers uses
        // them and the constructor takes no arguments.
        injectMembersBindings.add(apiBinding);
        injectMembersBindings.add(baseFragmentBinding);
    }

    public NavigationDrawerFragment createInstance() {
        NavigationDrawerFragment fragment = new NavigationDrawerFragment();
        injectMembers(fragment);
        return fragment;
    }

    public void injectMembers(NavigationDrawerFragment fragment) {
        fragment.api = apiBinding.get();
        baseFragmentBinding.injectMembers(fragment);
    }
}
