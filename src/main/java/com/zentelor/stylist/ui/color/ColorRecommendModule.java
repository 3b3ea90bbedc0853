/*
 * Dagger module for the color recommendation activity. It extends the app graph and provides a
 * CollectPresenter bound to the view passed in.
 */
package com.zentelor.stylist.ui.color;

import com.zentelor.stylist.AppModule;
import com.zentelor.stylist.function.collect.CollectPresenter;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        injects = ColorRecommendActivity.class,
        addsTo = AppModule.class
)
public class ColorRecommendModule {
    private final BaseViewI view;

    public ColorRecommendModule(BaseViewI view) {
        this.view = view;
    }

    @Provides
    @Singleton
    public CollectPresenter provideCollectPresenter(Retrofit.Api api) {
        return new CollectPresenter(api, view);
    }
}
