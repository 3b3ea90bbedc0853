/*
 * Describes UserAgreementModule to Dagger: the injects list names members of
 * UserAgreementActivity, and the static-injection and include arrays are empty. The constructor
 * flags mark the module complete, not overriding and not a library, and newModule returns a new
 * module.
 */
package com.zentelor.stylist.ui.login.agreement;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link UserAgreementModule}.
 */
public final class UserAgreementModule$$ModuleAdapter extends ModuleAdapter<UserAgreementModule> {
  private static final String[] INJECTS = { "members/com.zentelor.stylist.ui.login.agreement.UserAgreementActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UserAgreementModule$$ModuleAdapter() {
    super(UserAgreementModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public UserAgreementModule newModule() {
    return new UserAgreementModule();
  }
}
