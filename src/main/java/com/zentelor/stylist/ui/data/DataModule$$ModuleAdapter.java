/*
 * Tells the injector how to build a DataPresenter from a DataModule instance. getBindings
 * contributes one provider under the presenter's key. The linker calls attach on that provider to
 * look up the Retrofit.Api binding, getDependencies reports that binding, and get passes the
 * resolved Api to provideDataPresenter.
 */
package com.zentelor.stylist.ui.data;

import com.zentelor.stylist.utils.net.Retrofit;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
    /**
     * Keys of the types this module may inject; the only entry is DataActivity's members.
     */
    private static final String[] INJECTS = { "members/com.zentelor.stylist.ui.data.DataActivity" };
    private static final Class<?>[] INCLUDES = new Class[] {  };
    private static final Class<?>[] STATIC_INJECTIONS = new Class[] {  };

    public DataModule$$ModuleAdapter() {
        super(DataModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override public void getBindings(BindingsGroup map, DataModule module) {
        map.contributeProvidesBinding("com.zentelor.stylist.ui.data.DataPresenter", new ProvideDataPresenterProvidesAdapter(module));
    }

    public static final class ProvideDataPresenterProvidesAdapter extends ProvidesBinding<DataPresenter> implements Provider<DataPresenter> {
        private final DataModule module;
        private Binding<Retrofit.Api> apiBinding;

        public ProvideDataPresenterProvidesAdapter(DataModule module) {
            // The false second argument marks the binding as not a singleton, so each get builds a
            // new presenter.
            super("com.zentelor.stylist.ui.data.DataPresenter", false, "com.zentelor.stylist.ui.data.DataModule", "provideDataPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override public void attach(Linker linker) {
            apiBinding = (Binding<Retrofit.Api>)linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", DataModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(apiBinding);
        }

        @Override public DataPresenter get() {
            // apiBinding is null until attach runs, so the linker must attach this binding before
            // get is called.
            return module.provideDataPresenter(apiBinding.get());
        }
    }
}
