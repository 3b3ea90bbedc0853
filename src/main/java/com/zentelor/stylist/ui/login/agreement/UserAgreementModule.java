/*
 * Dagger module, added onto AppModule's graph, that lists UserAgreementActivity as its only
 * injection target.
 */
package com.zentelor.stylist.ui.login.agreement;

import com.zentelor.stylist.AppModule;

import dagger.Module;

@Module(
        addsTo = AppModule.class,
        injects = UserAgreementActivity.class
)
public class UserAgreementModule {
}
