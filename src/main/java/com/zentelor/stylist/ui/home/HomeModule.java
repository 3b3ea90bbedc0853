/*
 * Provides the home screen's two presenters and its RecommendFragment, each under singleton scope,
 * and passes the HomeViewI given at construction to both presenters.
 */
package com.zentelor.stylist.ui.home;

import com.zentelor.stylist.AppModule;
import com.zentelor.stylist.function.collect.CollectPresenter;
import com.zentelor.stylist.function.refresh.RefreshPresenter;
import com.zentelor.stylist.ui.recommend.RecommendFragment;
import com.zentelor.stylist.ui.recommend.RecommendRefreshPresenter;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * addsTo AppModule lets these providers use bindings this module does not provide, such as
 * Retrofit.Api; library true allows providers that no injected class uses.
 */
@Module(
        injects = {HomeActivity.class, NavigationDrawerFragment.class,
                RecommendFragment.class},
        addsTo = AppModule.class,
        library = true
)
public class HomeModule {
    private final HomeViewI view;

    public HomeModule(HomeViewI view) {
        this.view = view;
    }

    @Provides
    @Singleton
    public RefreshPresenter provideRefreshPresenter(RecommendFragment recommendFragment, Retrofit.Api api) {
        // Receives the singleton RecommendFragment, so within one graph the presenter drives the
        // same fragment instance that HomeActivity shows.
        return new RecommendRefreshPresenter(api, recommendFragment, view);
    }

    @Provides
    @Singleton
    public RecommendFragment provideRecommendFragment() {
        return RecommendFragment.newInstance();
    }

    @Provides
    @Singleton
    public CollectPresenter provideCollectPresenter(Retrofit.Api api){
        return new CollectPresenter(api,view);
    }
}
