/*
 * Registers HomeModule's three provider methods with the dependency graph. getBindings adds one
 * binding per provided type, keyed by its fully qualified name. Each nested binding keeps the
 * module instance, resolves the bindings it needs in attach, lists them in getDependencies, and in
 * get calls the matching HomeModule method with the resolved arguments. RefreshPresenter's binding
 * depends on the RecommendFragment binding registered alongside it, so both come from the same
 * module instance.
 */
package com.zentelor.stylist.ui.home;

import com.zentelor.stylist.function.collect.CollectPresenter;
import com.zentelor.stylist.function.refresh.RefreshPresenter;
import com.zentelor.stylist.ui.recommend.RecommendFragment;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manager for a specific module.
 */
public final class HomeModule$$ModuleAdapter extends ModuleAdapter<HomeModule> {
    
    /**
     * Members keys of the classes this module can inject, matching the injects list on HomeModule.
     */
    private static final String[] injectableTypes = {
        "members/com.zentelor.stylist.ui.home.HomeActivity", 
        "members/com.zentelor.stylist.ui.home.NavigationDrawerFragment", 
        "members/com.zentelor.stylist.ui.recommend.RecommendFragment", 
    };
    
    /**
     * This array and the includes array are empty, so this module performs no static injection and
     * pulls in no other modules.
     */
    private static final Class<?>[] staticInjections = {
     
    };
    
    private static final Class<?>[] includes = {
     
    };
    
    public HomeModule$$ModuleAdapter() {
        super(
            com.zentelor.stylist.ui.home.HomeModule.class,
            injectableTypes,
            staticInjections,
            false,
            includes,
            true,
            true
        );
    }
    
    @Override
    public void getBindings(
            BindingsGroup map,
            HomeModule module) {
        // These keys must match the keys requested elsewhere, such as the RecommendFragment key in
        // HomeActivity's injection adapter; a mismatch would leave that request unresolved.
        map.contributeProvidesBinding("com.zentelor.stylist.function.refresh.RefreshPresenter", new ProvideRefreshPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("com.zentelor.stylist.ui.recommend.RecommendFragment", new ProvideRecommendFragmentProvidesAdapter(module));
        map.contributeProvidesBinding("com.zentelor.stylist.function.collect.CollectPresenter", new ProvideCollectPresenterProvidesAdapter(module));
    }
    
    
    public static final class ProvideRecommendFragmentProvidesAdapter extends ProvidesBinding<RecommendFragment>
        implements Provider<RecommendFragment> {
        private final HomeModule module;
        
        public ProvideRecommendFragmentProvidesAdapter(HomeModule module) {
            // The true flag marks the binding singleton, matching @Singleton on the provider
            // method; the last two arguments name the module and the method.
            super("com.zentelor.stylist.ui.recommend.RecommendFragment", true, "com.zentelor.stylist.ui.home.HomeModule", "provideRecommendFragment");
            this.module = module;
            setLibrary(true);        }
        
        @Override
        public RecommendFragment get() {
            // The provider takes no dependencies, so this binding has no attach or getDependencies
            // override.
            return module.provideRecommendFragment();
        }
    }

    public static final class ProvideCollectPresenterProvidesAdapter extends ProvidesBinding<CollectPresenter>
            implements Provider<CollectPresenter> {
        private final HomeModule module;
        private Binding<Retrofit.Api> apiBinding;

        public ProvideCollectPresenterProvidesAdapter(HomeModule module) {
            super("com.zentelor.stylist.function.collect.CollectPresenter", true, "com.zentelor.stylist.ui.home.HomeModule", "provideCollectPresenter");
            this.module = module;
            setLibrary(true);
        }

        @Override
        public void attach(Linker linker) {
            // Nested types use their binary name with a dollar sign in the key, as Retrofit$Api
            // shows.
            apiBinding = (Binding<Retrofit.Api>) linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", HomeModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Listed in getBindings because the Api instance is obtained with get, not injected
            // into members.
            getBindings.add(apiBinding);
        }

        @Override
        public CollectPresenter get() {
            // attach must have run first; otherwise apiBinding is still null here.
            return module.provideCollectPresenter(apiBinding.get());
        }
    }

    public static final class ProvideRefreshPresenterProvidesAdapter extends ProvidesBinding<RefreshPresenter>
        implements Provider<RefreshPresenter> {
        private final HomeModule module;
        private Binding<RecommendFragment> recommendFragmentBinding;
        private Binding<Retrofit.Api> apiBinding;
        
        public ProvideRefreshPresenterProvidesAdapter(HomeModule module) {
            super("com.zentelor.stylist.function.refresh.RefreshPresenter", true, "com.zentelor.stylist.ui.home.HomeModule", "provideRefreshPresenter");
            this.module = module;
            setLibrary(true);
        }
        
        @Override
        public void attach(Linker linker) {
            recommendFragmentBinding = (Binding<RecommendFragment>) linker.requestBinding("com.zentelor.stylist.ui.recommend.RecommendFragment", HomeModule.class, getClass().getClassLoader());
            apiBinding = (Binding<Retrofit.Api>) linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", HomeModule.class, getClass().getClassLoader());
        }
        
        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(recommendFragmentBinding);
            getBindings.add(apiBinding);
        }
        
        @Override
        public RefreshPresenter get() {
            // Resolves the RecommendFragment from this module and the Api, in the order the
            // provider method declares them.
            return module.provideRefreshPresenter(recommendFragmentBinding.get(), apiBinding.get());
        }
    }
}
