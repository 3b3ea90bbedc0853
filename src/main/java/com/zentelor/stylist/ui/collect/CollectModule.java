/*
 * Dagger module for the collect screen, added onto AppModule's graph. It provides one
 * CollectFragment and the two presenters that work on it, and gives each presenter the BaseViewI
 * passed in by the activity.
 */
package com.zentelor.stylist.ui.collect;

import com.zentelor.stylist.AppModule;
import com.zentelor.stylist.function.collect.CollectPresenter;
import com.zentelor.stylist.function.refresh.RefreshPresenter;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                CollectActivity.class,
                CollectFragment.class
        },
        addsTo = AppModule.class
)
public class CollectModule {
    // Supplied through the constructor rather than by the graph, so the module must be built with
    // the view it reports to.
    private final BaseViewI baseView;

    public CollectModule(BaseViewI baseView) {
        this.baseView = baseView;
    }

    @Provides
    @Singleton
    public RefreshPresenter provideRefreshPresenter(CollectFragment collectFragment, Retrofit.Api api) {
        return new CollectRefreshPresenter(api, collectFragment, baseView);
    }

    @Provides
    @Singleton
    public CollectPresenter provideCollectPresenter(Retrofit.Api api, CollectFragment collectFragment) {
        // Both presenters receive the same singleton fragment, so their callbacks reach the
        // fragment that is on screen.
        return new CollectPresenter(api, baseView, collectFragment);
    }

    @Provides
    @Singleton
    public CollectFragment provideCollectFragment() {
        return CollectFragment.newInstance();
    }
}
