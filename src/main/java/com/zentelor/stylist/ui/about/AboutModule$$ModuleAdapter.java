/*
 * Describes AboutModule to Dagger: it may inject members of AboutActivity, has no static
 * injections or included modules, and contributes no bindings. newModule creates the module
 * instance.
 */
package com.zentelor.stylist.ui.about;

import dagger.internal.ModuleAdapter;

/**
 * Module Adapter for {@link com.zentelor.stylist.ui.about.AboutModule}
 */
@SuppressWarnings("unchecked")
public final class AboutModule$$ModuleAdapter extends ModuleAdapter {
    private static final String[] injectableTypes = new String[]{
            "members/com.zentelor.stylist.ui.about.AboutActivity",
    };
    private static final Class<?>[] staticInjections = new Class<?>[]{
    };
    private static final Class<?>[] includes = new Class<?>[]{
    };

    public AboutModule$$ModuleAdapter() {
        // The flags mark the module as not overriding other bindings, complete, and not a library.
        super(AboutModule.class, injectableTypes, staticInjections, false,
                includes, true, false);
    }

    @Override public AboutModule newModule() {
        return new AboutModule();
    }
}
