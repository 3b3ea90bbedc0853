/*
 * Describes HistoryModule to Dagger: the module injects HistoryActivity and contributes one
 * binding, keyed by the RefreshPresenter class name. That binding's provider calls
 * provideRefreshPresenter with a resolved Retrofit.Api. The nested adapter must be attached by the
 * linker before get is called, because get reads the Api binding that attach stores.
 */
package com.zentelor.stylist.ui.history;

import com.zentelor.stylist.function.refresh.RefreshPresenter;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class HistoryModule$$ModuleAdapter extends ModuleAdapter<HistoryModule>
{
  private static final String[] INJECTS;
  private static final Class<?>[] STATIC_INJECTIONS;
  private static final Class<?>[] INCLUDES;

  static
  {
    INJECTS = new String[] { "members/com.zentelor.stylist.ui.history.HistoryActivity" };
    STATIC_INJECTIONS = new Class[0];
    INCLUDES = new Class[0];
  }

  public HistoryModule$$ModuleAdapter()
  {
    // Arguments in order are the module class, the injects list, static injections, overrides set
    // to false, includes, complete set to true, and library set to true.
    super(HistoryModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, HistoryModule module)
  {
    bindings.contributeProvidesBinding(
      "com.zentelor.stylist.function.refresh.RefreshPresenter", 
      new ProvideRefreshPresenterProvidesAdapter(module));
  }

  public static final class ProvideRefreshPresenterProvidesAdapter extends ProvidesBinding<RefreshPresenter>
    implements Provider<RefreshPresenter>
  {
    private final HistoryModule module;
    private Binding<Retrofit.Api> retrofitApiBinding;

    public ProvideRefreshPresenterProvidesAdapter(HistoryModule module)
    {
      // true marks the binding as a singleton, matching the Singleton annotation on
      // provideRefreshPresenter. setLibrary(true) keeps the binding from being reported as unused.
      super("com.zentelor.stylist.function.refresh.RefreshPresenter", true, "com.zentelor.stylist.ui.history.HistoryModule", "provideRefreshPresenter");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker)
    {
      this.retrofitApiBinding = (Binding<Retrofit.Api>) linker.requestBinding("com.zentelor.stylist.utils.net.Retrofit$Api", HistoryModule.class, 
        getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
      // The Api is listed as a get dependency, since get needs an instance of it rather than
      // member injection.
      getBindings.add(this.retrofitApiBinding);
    }

    @Override
    public RefreshPresenter get()
    {
      return this.module.provideRefreshPresenter(this.retrofitApiBinding.get());
    }
  }
}
