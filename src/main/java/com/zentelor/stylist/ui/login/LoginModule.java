/*
 * Dagger module that extends AppModule's graph to inject LoginActivity.
 */
package com.zentelor.stylist.ui.login;

import com.zentelor.stylist.AppModule;

import dagger.Module;

@Module(
        addsTo = AppModule.class,
        injects = LoginActivity.class
)
public class LoginModule {
}
