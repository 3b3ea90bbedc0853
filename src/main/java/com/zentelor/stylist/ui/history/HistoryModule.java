/*
 * Declares the history screen's Dagger module, added on top of AppModule's graph. It builds a
 * HistoryRefreshPresenter from the app's Retrofit.Api and the two view interfaces given to its
 * constructor. With Singleton, the graph holding this module builds the presenter once and reuses
 * it.
 */
package com.zentelor.stylist.ui.history;

import com.zentelor.stylist.AppModule;
import com.zentelor.stylist.function.refresh.RefreshPresenter;
import com.zentelor.stylist.function.refresh.RefreshViewI;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = HistoryActivity.class,
        addsTo = AppModule.class,
        library = true
)
public class HistoryModule {
    private final BaseViewI baseView;
    private final RefreshViewI refreshView;

    public HistoryModule(BaseViewI baseView, RefreshViewI refreshView) {
        this.baseView = baseView;
        this.refreshView = refreshView;
    }

    @Singleton
    @Provides
    public RefreshPresenter provideRefreshPresenter(Retrofit.Api api) {
        return new HistoryRefreshPresenter(api, this.refreshView, this.baseView);
    }
}
