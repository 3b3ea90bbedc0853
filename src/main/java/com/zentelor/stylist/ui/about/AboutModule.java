/*
 * Dagger module that only allows AboutActivity to be injected, added onto AppModule's graph.
 */
package com.zentelor.stylist.ui.about;

import com.zentelor.stylist.AppModule;

import dagger.Module;

@Module(
        injects = {
                AboutActivity.class
        },
        addsTo = AppModule.class
)
public class AboutModule {
}
