/*
 * Describes LoginModule to Dagger: it injects members of LoginActivity, has no static injections
 * or includes, is complete, and is neither overriding nor a library. newModule creates the module
 * instance.
 */
package com.zentelor.stylist.ui.login;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link LoginModule}.
 */
public final class LoginModule$$ModuleAdapter extends ModuleAdapter<LoginModule> {
  private static final String[] INJECTS = { "members/com.zentelor.stylist.ui.login.LoginActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LoginModule$$ModuleAdapter() {
    super(LoginModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public LoginModule newModule() {
    return new LoginModule();
  }
}
