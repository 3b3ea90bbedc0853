/*
 * Dagger module layered on the AppModule graph. It builds ColorWaitActivity's presenter from the
 * app's Retrofit.Api and the two view callbacks given to its constructor.
 */
package com.zentelor.stylist.ui.color;

import com.zentelor.stylist.AppModule;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;

import dagger.Provides;

@dagger.Module (injects = ColorWaitActivity.class, addsTo = AppModule.class)
public class ColorWaitModule {
	private final BaseViewI baseView;
	private final ColorTrainViewI trainView;

	public ColorWaitModule(BaseViewI baseView, ColorTrainViewI trainView) {
		this.baseView = baseView;
		this.trainView = trainView;
	}

	// Each call creates a new presenter that shares the two views fixed when the module was
	// constructed.
	@Provides public ColorTrainPresenter provideColorTrainPresenter(
		Retrofit.Api api) {
		return new ColorTrainPresenter(api, baseView, trainView);
	}
}
