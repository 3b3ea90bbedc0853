/*
 * Describes ColorGuideModule to Dagger's object graph. It lists ColorGuideActivity's members as
 * its only injection entry point, with no static injections or includes, and marks the module
 * complete and non-overriding. newModule supplies a fresh instance.
 */
package com.zentelor.stylist.ui.color;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class ColorGuideModule$$ModuleAdapter extends ModuleAdapter<ColorGuideModule> {
  private static final String[] INJECTS = { "members/com.zentelor.stylist.ui.color.ColorGuideActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public ColorGuideModule$$ModuleAdapter() {
    super(ColorGuideModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public ColorGuideModule newModule() {
    return new ColorGuideModule();
  }

}
