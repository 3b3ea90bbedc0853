/*
 * Supplies DataPresenter objects wired to the two views given at construction. The Retrofit.Api
 * comes from the graph this module adds to, since no provider for it appears here.
 */
package com.zentelor.stylist.ui.data;

import com.zentelor.stylist.AppModule;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = DataActivity.class,
        addsTo = AppModule.class
)
public class DataModule {
    private final BaseViewI baseView;
    private final DataViewI dataView;

    public DataModule(BaseViewI mainView, DataViewI dataView) {
        this.baseView = mainView;
        this.dataView = dataView;
    }

    @Provides
    public DataPresenter provideDataPresenter(Retrofit.Api api) {
        return new DataPresenter(api, baseView, dataView);
    }
}
