/*
 * Registry entry that lets the injector build ModifyUserNameModule. It declares members injection
 * for ModifyUserNameActivity, with no static injections and no included modules, and newModule
 * returns a fresh module on each call.
 */
package com.zentelor.stylist.ui.user;

import dagger.internal.ModuleAdapter;

/**
 * A manager for a specific module's bindings and static dependency graph.
 */
public final class ModifyUserNameModule$$ModuleAdapter extends ModuleAdapter<ModifyUserNameModule> {
  private static final String[] INJECTS = { "members/com.zentelor.stylist.ui.user.ModifyUserNameActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public ModifyUserNameModule$$ModuleAdapter() {
    super(ModifyUserNameModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public ModifyUserNameModule newModule() {
    return new ModifyUserNameModule();
  }
}
