package com.zentelor.stylist.ui.color;

import com.zentelor.stylist.function.collect.CollectPresenter;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ModuleAdapter} implementation subtype for {@link ColorRecommendModule}.
 */
public final class ColorRecommendModule$$ModuleAdapter extends ModuleAdapter<ColorRecommendModule> {
  /**
   * Only ColorRecommendActivity's members can be injected through this module.
   */
  private static final String[] injectableTypes = new String[] {
    "members/com.zentelor.stylist.ui.color.ColorRecommendActivity",
  };
  private static final Class<?>[] staticInjections = new Class[] {
  };
  private static final Class<?>[] includes = new Class[] {
  };

  public ColorRecommendModule$$ModuleAdapter() {
    // Arguments in order: overrides false, includes empty, complete true, library false.
    super(ColorRecommendModule.class, injectableTypes, staticInjections, false, includes, true, false);
  }

  /**
   * Adds the provides bindings of ColorRecommendModule to the given group.
   */
  @Override
  public void getBindings(BindingsGroup map, ColorRecommendModule module) {
    // Registered under CollectPresenter's class name, the same key the activity's injector
    // requests.
    map.contributeProvidesBinding("com.zentelor.stylist.function.collect.CollectPresenter", new ProvideCollectPresenterProvidesAdapter(module));
  }

  /**
   * A {@code Provides} method binding for {@link com.zentelor.stylist.ui.color.ColorRecommendModule#provideCollectPresenter(Retrofit.Api)}.
   */
  public static final class ProvideCollectPresenterProvidesAdapter extends ProvidesBinding<CollectPresenter> implements Provider<CollectPresenter> {
    private final ColorRecommendModule module;
    private Binding<Retrofit.Api> apiBinding;

    public ProvideCollectPresenterProvidesAdapter(ColorRecommendModule module) {
      // The true marks the binding as a singleton, matching @Singleton on provideCollectPresenter.
      super("com.zentelor.stylist.function.collect.CollectPresenter", true, "com.zentelor.stylist.ui.color.ColorRecommendModule", "provideCollectPresenter");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Used internally to link bindings/providers together.
     */
    @Override
    public void attach(Linker linker) {
      apiBinding = (Binding<Retrofit.Api>) linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", ColorRecommendModule.class, getClass().getClassLoader());
    }

    /**
     * Used internally to get dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Api is a get dependency because it is passed to the provider method rather than injected
      // into fields.
      getBindings.add(apiBinding);
    }

    /**
     * Used internally to provide a value. Requires that {@link #attach(Linker) attach} is called before.
     */
    @Override
    public CollectPresenter get() {
      // attach must have run first, or apiBinding is still null.
      return module.provideCollectPresenter(apiBinding.get());
    }
  }
}
