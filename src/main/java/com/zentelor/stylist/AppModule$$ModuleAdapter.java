/*
 * Describes AppModule to the Dagger runtime: it names App as the injectable entry point and
 * registers one binding for each provider method, keyed by the type name that method supplies.
 * Each binding's get() forwards to the matching AppModule method. The Api binding first has the
 * linker resolve its Application dependency in attach and reports that dependency in
 * getDependencies. This lets graph validation see the edge and lets get() call application.get().
 */
package com.zentelor.stylist;

import android.app.Application;

import com.zentelor.stylist.utils.net.Retrofit;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Matches injects = App.class on AppModule. The members/ prefix marks a members-injection key
   * for App.
   */
  private static final String[] entryPoints = { "members/com.zentelor.stylist.App", };
  private static final Class<?>[] staticInjections = {  };
  private static final Class<?>[] includes = {  };

  public AppModule$$ModuleAdapter() {
    // After the includes array, the flags say the module does not override bindings, is complete
    // and is a library, as AppModule declares.
    super(AppModule.class, entryPoints, staticInjections, false, includes, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, AppModule module) {
    map.contributeProvidesBinding("android.app.Application",
        new ProvideApplicationProvidesAdapter(module));
      map.contributeProvidesBinding("com.zentelor.stylist.utils.net.Retrofit$Api",
              new ProvideApiProvidesAdapter(module));
  }

  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding implements Provider {
    private final AppModule module;

    public ProvideApplicationProvidesAdapter(AppModule module) {
      // The true argument makes this a singleton binding, mirroring @Singleton on
      // provideApplication, so the value is created once per graph.
      super("android.app.Application", true, "com.zentelor.stylist.AppModule", "provideApplication");
      this.module = module;

      // A library binding is exempt from the check that flags unused bindings.
      setLibrary(true);

    }


    @Override
    public Object get() {
      return createApplication();
    }

    public Application createApplication() {
      return module.provideApplication();
    }
  }

    public static final class ProvideApiProvidesAdapter extends ProvidesBinding
            implements Provider {
        private Binding<Application> application;

        private final AppModule module;

        public ProvideApiProvidesAdapter(AppModule module) {
            super("com.zentelor.stylist.utils.net.Retrofit$Api", true, "com.zentelor.stylist.AppModule",
                    "provideApi");
            this.module = module;

            setLibrary(true);

        }

        @Override
        @SuppressWarnings("unchecked")
        public void attach(Linker linker) {
            // Must run before get(), because application stays null until it does.
            application = (Binding<Application>)linker.requestBinding("android.app.Application", AppModule.class,
                    getClass().getClassLoader());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void getDependencies(Set getBindings, Set injectMembersBindings) {
            getBindings.add(application);
        }

        public Retrofit.Api createApi() {
            return module.provideApi(application.get());
        }

        @Override
        public Object get() {
            return createApi();
        }

    }
}
