/*
 * Dagger binding that both creates and field-injects the color recommendation activity. attach
 * must run first to resolve the presenter, the Retrofit API and the superclass members binding.
 * get then builds a new activity and hands it to injectMembers, which fills the two fields and
 * delegates the rest to the AnalyticsOnlyActivity binding.
 */
package com.zentelor.stylist.ui.color;

import com.zentelor.stylist.function.collect.CollectPresenter;
import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ColorRecommendActivity$$InjectAdapter extends Binding<ColorRecommendActivity> implements MembersInjector<ColorRecommendActivity>, Provider<ColorRecommendActivity> {
  private Binding<CollectPresenter> collectPresenterBinding;
  private Binding<Retrofit.Api> apiBinding;
  private Binding<AnalyticsOnlyActivity> activityBinding;

  public ColorRecommendActivity$$InjectAdapter() {
    // Registers under both the provide key and the members key. The false flag means each get call
    // builds a fresh instance rather than caching one.
    super("com.zentelor.stylist.ui.color.ColorRecommendActivity", "members/com.zentelor.stylist.ui.color.ColorRecommendActivity", false, ColorRecommendActivity.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @Override
  public void attach(Linker linker) {
    collectPresenterBinding = (Binding<CollectPresenter>) linker.requestBinding("com.zentelor.stylist.function.collect.CollectPresenter", ColorRecommendActivity.class, getClass().getClassLoader());
    apiBinding = (Binding<Retrofit.Api>) linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", ColorRecommendActivity.class, getClass().getClassLoader());
    // The superclass binding is requested by its members key. The trailing flags say it need not
    // have injections of its own and treat it as a library binding.
    activityBinding = (Binding<AnalyticsOnlyActivity>) linker.requestBinding("members/com.zentelor.stylist.ui.common.AnalyticsOnlyActivity", ColorRecommendActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are field or supertype injections, so they go into the members set and the
    // constructor set stays empty.
    injectMembersBindings.add(collectPresenterBinding);
    injectMembersBindings.add(apiBinding);
    injectMembersBindings.add(activityBinding);
  }

  /**
   * Used internally to create instances. Requires that {@link #attach(Linker) attach} is called before.
   */
  @Override
  public ColorRecommendActivity get() {
    ColorRecommendActivity result = new ColorRecommendActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject members on injectable types.
   */
  @Override
  public void injectMembers(ColorRecommendActivity object) {
    object.collectPresenter = collectPresenterBinding.get();
    object.api = apiBinding.get();
    // Runs after the two field assignments so that fields declared in the superclass are injected
    // into the same instance.
    activityBinding.injectMembers(object);
  }
}
