/*
 * Extends the AppModule graph so that ColorActivity, which returns it from getModules, can receive
 * injections.
 */
package com.zentelor.stylist.ui.color;

import com.zentelor.stylist.AppModule;

import dagger.Module;

@Module(
        injects = {
                ColorActivity.class,
        },
        addsTo = AppModule.class
)
public class ColorModule {
}
