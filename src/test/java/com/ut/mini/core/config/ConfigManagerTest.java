/*
 * Walks the ConfigManager singleton through updates. Before any update it has no rules, and
 * matching falls back to the default group [""]. A non-empty rule object enables it, installs
 * rules and notifies listeners once. Empty text changes nothing, and "{}" disables it without
 * notifying. The test assumes no earlier test in the same JVM has updated the singleton.
 */
package com.ut.mini.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ut.mini.log.LogField;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ConfigManagerTest {
    private static final List<String> DEFAULT_GROUP = Collections.singletonList("");

    @Test
    public void updateSetsFlagAndRulesAndTellsListeners() {
        ConfigManager config = ConfigManager.getInstance();
        final int[] changes = {0};
        config.addListener(() -> changes[0]++);
        assertFalse(config.hasRules());
        assertEquals(DEFAULT_GROUP, config.matchQuery("ut://log?" + LogField.PAGE_ID + "=2101"));
        // A null log map gives null rather than the default group.
        assertNull(config.match(null));

        config.update("", "{\"\":1}");
        assertTrue(config.isEnabled());
        assertTrue(config.hasRules());
        assertEquals(1, changes[0]);
        assertEquals(DEFAULT_GROUP, config.match(Collections.singletonMap(LogField.PAGE_ID.toString(), "61006")));

        // Empty text is ignored: it neither disables nor notifies.
        config.update("", "");
        assertTrue(config.isEnabled());
        config.update("", "{}");
        // "{}" disables the manager, yet the count below stays 1, so no listener heard of it.
        assertFalse(config.isEnabled());
        assertEquals(1, changes[0]);
        assertEquals(DEFAULT_GROUP, config.getKeys());
    }
}
