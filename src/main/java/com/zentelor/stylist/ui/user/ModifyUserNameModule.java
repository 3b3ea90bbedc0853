/*
 * Empty Dagger module that lets ModifyUserNameActivity be injected from the AppModule graph.
 */
package com.zentelor.stylist.ui.user;

import com.zentelor.stylist.AppModule;

import dagger.Module;

@Module(
        injects = ModifyUserNameActivity.class,
        addsTo = AppModule.class
)
public class ModifyUserNameModule {
}
