/*
 * Extends the AppModule graph so that ColorGuideActivity can receive injections.
 */
package com.zentelor.stylist.ui.color;

import com.zentelor.stylist.AppModule;

import dagger.Module;

@Module(
        injects = {
                ColorGuideActivity.class,
        },
        addsTo = AppModule.class
)
public class ColorGuideModule {
}
