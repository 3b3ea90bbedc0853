/*
 * Registry entry that lets the injector build SettingModule. It declares members injection for
 * SettingActivity, with no static injections and no included modules, and newModule returns a
 * fresh SettingModule on each call.
 */
package com.zentelor.stylist.ui.setting;

import dagger.internal.ModuleAdapter;

/**
 * A manager for a specific module's bindings and static dependency graph.
 */
public final class SettingModule$$ModuleAdapter extends ModuleAdapter<SettingModule> {
  private static final String[] INJECTS = { "members/com.zentelor.stylist.ui.setting.SettingActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public SettingModule$$ModuleAdapter() {
    super(SettingModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public SettingModule newModule() {
    return new SettingModule();
  }
}
