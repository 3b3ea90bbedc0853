/*
 * Registers RegisterModule's two provider methods with Dagger's object graph under the fully
 * qualified names of RegisterInteractorI and RegisterPresenterI. Each nested adapter resolves the
 * bindings its provider method needs in attach, lists them in getDependencies, and calls the
 * module method in get. The presenter adapter asks for the interactor key, so it receives whatever
 * the interactor adapter produces. The module instance passed to getBindings is the one the
 * activity built, so every provided object is tied to that activity's view.
 */
package com.zentelor.stylist.ui.login.register;

import com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterModule$$ModuleAdapter extends ModuleAdapter<RegisterModule> {
    private static final Class<?>[] INCLUDES;
    /**
     * Only RegisterActivity's members may be injected from a graph that includes this module.
     */
    private static final String[] INJECTS = { "members/com.zentelor.stylist.ui.login.register.RegisterActivity" };
    private static final Class<?>[] STATIC_INJECTIONS;

    static {
        // No static injections and no included modules, so both arrays stay empty.
        STATIC_INJECTIONS = new Class[0];
        INCLUDES = new Class[0];
    }

    public RegisterModule$$ModuleAdapter() {
        super(RegisterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override
    public void getBindings(BindingsGroup bindings, RegisterModule module) {
        // Key strings must match the requesting side exactly; a key that differs by one character
        // no longer matches its request, and the binding cannot be resolved.
        bindings.contributeProvidesBinding("com.zentelor.stylist.ui.login.register.RegisterInteractorI", new ProvideRegisterInteractorIProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.zentelor.stylist.ui.login.register.RegisterPresenterI", new ProvideRegisterPresenterIProvidesAdapter(module));
    }

    public static final class ProvideRegisterPresenterIProvidesAdapter extends ProvidesBinding<RegisterPresenterI> implements Provider<RegisterPresenterI> {
        private Binding<RegisterInteractorI> interactor;
        private Binding<PhoneVerifyCodePasswordChecker> checker;
        private final RegisterModule module;

        public ProvideRegisterPresenterIProvidesAdapter(RegisterModule module) {
            // true marks the binding as a singleton, matching @Singleton on the module method, so
            // one presenter is made per graph. The last two strings name the module and the
            // method.
            super("com.zentelor.stylist.ui.login.register.RegisterPresenterI", true,
                    "com.zentelor.stylist.ui.login.register.RegisterModule", "provideRegisterPresenterI");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            interactor = (Binding<RegisterInteractorI>) linker.requestBinding("com.zentelor.stylist.ui.login.register.RegisterInteractorI",
                    RegisterModule.class, getClass().getClassLoader());
            checker = (Binding<PhoneVerifyCodePasswordChecker>) linker.requestBinding("com.zentelor.stylist.utils.PhoneVerifyCodePasswordChecker",
                    RegisterModule.class, getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Both go into the get set because they are arguments to the provider method, not
            // member injections.
            getBindings.add(interactor);
            getBindings.add(checker);
        }

        @Override
        public RegisterPresenterI get() {
            // The interactor comes from the singleton interactor binding, so the presenter shares
            // the instance that any other injection of RegisterInteractorI receives.
            return module.provideRegisterPresenterI(interactor.get(), checker.get());
        }
    }

    public static final class ProvideRegisterInteractorIProvidesAdapter extends ProvidesBinding<RegisterInteractorI> implements Provider<RegisterInteractorI> {
        private Binding<Retrofit.Api> api;
        private final RegisterModule module;

        public ProvideRegisterInteractorIProvidesAdapter(RegisterModule module) {
            super("com.zentelor.stylist.ui.login.register.RegisterInteractorI", true,
                    "com.zentelor.stylist.ui.login.register.RegisterModule", "provideRegisterInteractorI");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // A nested type's key uses the binary name with '$', as in Retrofit$Api. This module
            // does not provide Api, so it must come from the graph the module is added to.
            api = (Binding<Retrofit.Api>) linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", RegisterModule.class,
                    getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(api);
        }

        @Override
        public RegisterInteractorI get() {
            // Runs at most once per graph because the binding is a singleton.
            return module.provideRegisterInteractorI(api.get());
        }
    }
}
