/*
 * Dagger module that supplies the App instance as the singleton Application and builds the
 * singleton Retrofit.Api on top of it.
 */
package com.zentelor.stylist;

import android.app.Application;

import com.zentelor.stylist.utils.net.Retrofit;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(injects = App.class, library = true)
public class AppModule {
  private final App app;

  public AppModule(App app) {
    this.app = app;
  }

    @Provides @Singleton public Application provideApplication() {
        return app;
    }

    @Provides @Singleton public Retrofit.Api provideApi(Application app) {
        // Must come before getRestAdapter, which returns the adapter set up here.
        Retrofit.initRestAdapter(app.getApplicationContext());
        return Retrofit.getRestAdapter().create(Retrofit.Api.class);
    }


}
