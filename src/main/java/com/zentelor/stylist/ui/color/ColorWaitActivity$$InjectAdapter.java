/*
 * Dagger adapter that creates and fills a ColorWaitActivity. attach resolves two bindings: the
 * presenter, and the members binding of the AnalyticsOnlyActivity superclass. get and
 * injectMembers then use them. attach must run before either of those, because both binding fields
 * stay null until it does.
 */
package com.zentelor.stylist.ui.color;

import com.zentelor.stylist.ui.common.AnalyticsOnlyActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class responsible for performing the dependency injection for {@link ColorWaitActivity}.
 */
public final class ColorWaitActivity$$InjectAdapter extends Binding<ColorWaitActivity> implements Provider<ColorWaitActivity>, MembersInjector<ColorWaitActivity> {
  private Binding<ColorTrainPresenter> presenterBinding;
  private Binding<AnalyticsOnlyActivity> baseBinding;


  public ColorWaitActivity$$InjectAdapter() {
    // The first key is the one used to provide the activity and the second is used to inject its
    // members; false marks the binding as not a singleton.
    super("com.zentelor.stylist.ui.color.ColorWaitActivity", "members/com.zentelor.stylist.ui.color.ColorWaitActivity", false, ColorWaitActivity.class);

  }



  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<ColorTrainPresenter>) linker.requestBinding("com.zentelor.stylist.ui.color.ColorTrainPresenter", ColorWaitActivity.class, getClass().getClassLoader());
    // The superclass members binding lets injectMembers delegate the inherited @Inject fields
    // instead of setting them here.
    baseBinding = (Binding<AnalyticsOnlyActivity>) linker.requestBinding("members/com.zentelor.stylist.ui.common.AnalyticsOnlyActivity", ColorWaitActivity.class, getClass().getClassLoader(),
        false, true);
  }



  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectableBindings) {
    injectableBindings.add(presenterBinding);
    injectableBindings.add(baseBinding);
  }



  @Override
  public ColorWaitActivity get() {
    ColorWaitActivity result = new ColorWaitActivity();
    injectMembers(result);
    return result;
  }



  @Override
  public void injectMembers(ColorWaitActivity object) {
    object.colorTrainPresenter = presenterBinding.get();
    // The activity's own field is set first, then the superclass fields are filled through the
    // base binding.
    baseBinding.injectMembers(object);
  }

}
