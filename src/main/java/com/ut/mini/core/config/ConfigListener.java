/*
 * Callback that ConfigManager runs, while holding its lock, each time a new rule set is applied.
 */
package com.ut.mini.core.config;

public interface ConfigListener {

    void onConfigChanged();
}
