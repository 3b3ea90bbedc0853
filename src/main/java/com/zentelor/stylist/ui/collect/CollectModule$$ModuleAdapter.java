/*
 * Registers CollectModule's three provider methods with Dagger. getBindings adds one binding per
 * provided type, keyed by that type's class name. Each binding resolves its argument bindings in
 * attach, reports them in getDependencies, and in get calls the matching module method with their
 * values. All three are marked singleton, so each value is built once per graph, and the fragment
 * given to both presenters is the same one the activity receives.
 */
package com.zentelor.stylist.ui.collect;

import com.zentelor.stylist.function.collect.CollectPresenter;
import com.zentelor.stylist.function.refresh.RefreshPresenter;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Module Adapter for {@link com.zentelor.stylist.ui.collect.CollectModule}
 */
@SuppressWarnings("unchecked")
public final class CollectModule$$ModuleAdapter extends ModuleAdapter<CollectModule> {
    private static final String[] injectableTypes = new String[]{
            "members/com.zentelor.stylist.ui.collect.CollectActivity",
            "members/com.zentelor.stylist.ui.collect.CollectFragment",
    };
    private static final Class<?>[] staticInjections = new Class<?>[]{
    };
    private static final Class<?>[] includes = new Class<?>[]{
    };

    public CollectModule$$ModuleAdapter() {
        // The flags mark the module as not overriding, complete, and not a library.
        super(CollectModule.class, injectableTypes, staticInjections, false,
                includes, true, false);
    }

    /**
     * These key strings must equal the names requested elsewhere, such as the CollectFragment key
     * used by the activity's inject adapter and by the presenter bindings below. Any other string
     * would not match those requests.
     */
    @Override public void getBindings(BindingsGroup map, CollectModule module) {
        map.contributeProvidesBinding("com.zentelor.stylist.function.refresh.RefreshPresenter", new ProvideRefreshPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("com.zentelor.stylist.function.collect.CollectPresenter", new ProvideCollectPresenterProvidesAdapter(module));
        map.contributeProvidesBinding("com.zentelor.stylist.ui.collect.CollectFragment", new ProvideCollectFragmentProvidesAdapter(module));
    }

    /**
     * A {@code dagger.internal.Binding<T>} that knows
     * its dependencies and can apply them when creating instances.<br/>
     * It can provide a value by calling method annotated with @Provides.
     */
    public static final class ProvideRefreshPresenterProvidesAdapter
            extends ProvidesBinding<RefreshPresenter>
            implements Provider<RefreshPresenter> {
        private final CollectModule module;
        private Binding<CollectFragment> fragmentBinding;
        private Binding<Retrofit.Api> apiBinding;

        public ProvideRefreshPresenterProvidesAdapter(CollectModule module) {
            // true marks the binding as singleton, matching @Singleton on provideRefreshPresenter.
            // The last two strings identify the module and the provider method.
            super("com.zentelor.stylist.function.refresh.RefreshPresenter", true, "com.zentelor.stylist.ui.collect.CollectModule", "provideRefreshPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            fragmentBinding = (Binding<CollectFragment>)linker.requestBinding("com.zentelor.stylist.ui.collect.CollectFragment", CollectModule.class, getClass().getClassLoader());
            // The nested Api type is named with "$", its binary name, because this string is the
            // key the linker looks up.
            apiBinding = (Binding<Retrofit.Api>)linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", CollectModule.class, getClass().getClassLoader());
        }

        /**
         * Both bindings go into getBindings because their values are taken with get(), not
         * injected into an existing object.
         */
        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(fragmentBinding);
            getBindings.add(apiBinding);
        }

        @Override public RefreshPresenter get() {
            // The argument order follows provideRefreshPresenter(CollectFragment, Api).
            return module.provideRefreshPresenter(fragmentBinding.get(), apiBinding.get());
        }
    }

    /**
     * A {@code dagger.internal.Binding<T>} that knows
     * its dependencies and can apply them when creating instances.<br/>
     * It can provide a value by calling method annotated with @Provides.
     */
    public static final class ProvideCollectPresenterProvidesAdapter
            extends ProvidesBinding<CollectPresenter>
            implements Provider<CollectPresenter> {
        private final CollectModule module;
        private Binding<Retrofit.Api> apiBinding;
        private Binding<CollectFragment> fragmentBinding;

        public ProvideCollectPresenterProvidesAdapter(CollectModule module) {
            super("com.zentelor.stylist.function.collect.CollectPresenter", true, "com.zentelor.stylist.ui.collect.CollectModule", "provideCollectPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            apiBinding = (Binding<Retrofit.Api>)linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", CollectModule.class, getClass().getClassLoader());
            fragmentBinding = (Binding<CollectFragment>)linker.requestBinding("com.zentelor.stylist.ui.collect.CollectFragment", CollectModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(apiBinding);
            getBindings.add(fragmentBinding);
        }

        @Override public CollectPresenter get() {
            // Here the order is api first, then fragment, to match provideCollectPresenter(Api,
            // CollectFragment). Since the two types differ, swapping them would not compile.
            return module.provideCollectPresenter(apiBinding.get(), fragmentBinding.get());
        }
    }

    /**
     * A {@code dagger.internal.Binding<T>} that knows
     * its dependencies and can apply them when creating instances.<br/>
     * It can provide a value by calling method annotated with @Provides.
     */
    public static final class ProvideCollectFragmentProvidesAdapter
            extends ProvidesBinding<CollectFragment>
            implements Provider<CollectFragment> {
        private final CollectModule module;

        /**
         * There is no attach or getDependencies override, because provideCollectFragment takes no
         * arguments.
         */
        public ProvideCollectFragmentProvidesAdapter(CollectModule module) {
            super("com.zentelor.stylist.ui.collect.CollectFragment", true, "com.zentelor.stylist.ui.collect.CollectModule", "provideCollectFragment");
            this.module = module;
            setLibrary(false);
        }

        @Override public CollectFragment get() {
            return module.provideCollectFragment();
        }
    }
}
