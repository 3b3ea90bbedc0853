/*
 * Empty Dagger module that lets SettingActivity be injected from the AppModule graph.
 */
package com.zentelor.stylist.ui.setting;

import com.zentelor.stylist.AppModule;

import dagger.Module;

@Module(
        injects = SettingActivity.class,
        addsTo = AppModule.class
)
public class SettingModule {
}
