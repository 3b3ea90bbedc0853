/*
 * Dagger adapter that exposes ColorWaitModule's one provider method as a binding keyed by
 * ColorTrainPresenter's class name. The nested binding asks the linker for Retrofit.Api in attach,
 * reports it in getDependencies, and on every get calls the module with the resolved api. INJECTS
 * names the activity's members key, so the graph accepts injection requests for ColorWaitActivity.
 */
package com.zentelor.stylist.ui.color;

import com.zentelor.stylist.utils.net.Retrofit;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link ModuleAdapter} which exposes bindings from the various {@code @Provides}
 * methods of {@link ColorWaitModule}.
 */
public final class ColorWaitModule$$ModuleAdapter extends ModuleAdapter<ColorWaitModule> {

  /**
   * Uses the same members key that ColorWaitActivity's adapter registers under.
   */
  private static final String[] INJECTS = { "members/com.zentelor.stylist.ui.color.ColorWaitActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public ColorWaitModule$$ModuleAdapter() {
    super(ColorWaitModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }


  @Override
  public void getBindings(BindingsGroup map, ColorWaitModule module) {
    // Only the presenter is contributed; the module's other inputs are reached through the module
    // instance, not the graph.
    map.contributeProvidesBinding("com.zentelor.stylist.ui.color.ColorTrainPresenter", new ProvideColorTrainPresenterProvidesAdapter(module));
  }


  /**
   * A binding for {@code com.zentelor.stylist.ui.color.ColorTrainPresenter} with dependencies on other
   * bindings.
   */
  public static final class ProvideColorTrainPresenterProvidesAdapter extends ProvidesBinding<ColorTrainPresenter>
      implements Provider<ColorTrainPresenter> {
    private final ColorWaitModule module;
    /**
     * Remains null until attach has run, so get depends on linking having finished first.
     */
    private Binding<Retrofit.Api> apiBinding;

    public ProvideColorTrainPresenterProvidesAdapter(ColorWaitModule module) {
      // Because the binding is not a singleton, each get builds a new presenter; the last two
      // strings name the module and method that require it.
      super("com.zentelor.stylist.ui.color.ColorTrainPresenter", false, "com.zentelor.stylist.ui.color.ColorWaitModule", "provideColorTrainPresenter");
      this.module = module;
      setLibrary(false);
    }


    @Override
    public void attach(Linker linker) {
      // A nested class is named with a dollar sign in its key, following its binary class name.
      apiBinding = (Binding<Retrofit.Api>) linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", ColorWaitModule.class, getClass().getClassLoader());
    }


    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectingBindings) {
      // The api goes into the set that get needs, not into the injected-members set, since it is a
      // constructor argument and not a field.
      getBindings.add(apiBinding);
    }


    @Override
    public ColorTrainPresenter get() {
      return module.provideColorTrainPresenter(apiBinding.get());
    }
  }

}
