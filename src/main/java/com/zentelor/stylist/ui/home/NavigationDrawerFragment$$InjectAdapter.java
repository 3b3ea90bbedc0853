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
        implements MembersInjector<NavigationDrawerFragment>, Provider {
    /**
     * Both bindings are filled in by a(Linker) and must be set before a(NavigationDrawerFragment)
     * runs.
     */
    private Binding<Retrofit.Api> apiBinding;
    private Binding<BaseFragment> baseFragmentBinding;

    @Override
    public void a(Object o) {
        a((NavigationDrawerFragment) o);
    }

    @Override
    public Object b() {
        return createInstance();
    }

    public NavigationDrawerFragment$$InjectAdapter() {
        // Provide key and members key for this fragment. False marks it as not a singleton.
        super("com.zentelor.stylist.ui.home.NavigationDrawerFragment",
                "members/com.zentelor.stylist.ui.home.NavigationDrawerFragment",
                false, NavigationDrawerFragment.class
        );
    }

    @Override
    public void a(Linker linker) {
        // The key string must match the key the Retrofit.Api binding is registered under.
        apiBinding = (Binding<Retrofit.Api>) linker.a(
                "com.zentelor.stylist.utils.net.Retrofit$Api",
                NavigationDrawerFragment.class, getClass().getClassLoader()
        );

        // BaseFragment's members binding, so its injected fields are filled after this class's own
        // fields.
        baseFragmentBinding = (Binding<BaseFragment>) linker.a(
                "members/com.zentelor.stylist.ui.common.BaseFragment",
                NavigationDrawerFragment.class, getClass().getClassLoader(), false, true
        );
    }

    @Override
    public void a(Set injectableSet, Set set) {
        // Lists both bindings as dependencies of this one.
        set.add(apiBinding);
        set.add(baseFragmentBinding);
    }

    public NavigationDrawerFragment createInstance() {
        NavigationDrawerFragment fragment = new NavigationDrawerFragment();
        a(fragment);
        return fragment;
    }

    public void a(NavigationDrawerFragment fragment) {
        // api is assigned first, then the BaseFragment members.
        fragment.api = apiBinding.b();
        baseFragmentBinding.a(fragment);
    }
}
