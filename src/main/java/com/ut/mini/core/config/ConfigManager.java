/*
 * Holds the remotely configured rule set and maps a URI's query fields, or a key-value map, to
 * rule group names. The configuration center pushes JSON text through update, which sets the
 * enabled flag and, when rules are present, parses a fresh RuleSet and swaps it in, notifying
 * every registered ConfigListener. Readers call matchQuery or match, which lock the same monitor
 * as the swap, so they never see a half-applied rule set. When no rule group matches, a fallback
 * list with one group name is returned instead of an empty one.
 */
package com.ut.mini.core.config;

import com.ut.mini.core.config.rule.RuleSet;
import com.ut.mini.core.remote.base.ConfigComponent;
import com.ut.mini.core.uri.UriParser;
import com.ut.mini.log.LogField;
import com.ut.mini.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager extends ConfigComponent {
    /**
     * Created lazily by getInstance; because that static method is synchronized, two threads can't
     * build separate instances.
     */
    private static ConfigManager instance = null;
    private RuleSet ruleSet = null;
    /**
     * Written by update without taking the lock and read by isEnabled; it stays false until update
     * has read a value of 1.
     */
    private boolean enabled = false;
    /**
     * Listeners are only ever added, never removed; like ruleSet, the list is guarded by this
     * instance's monitor.
     */
    private List<ConfigListener> listeners = new LinkedList<ConfigListener>();

    private ConfigManager() {

    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void addListener(ConfigListener listener) {
        synchronized (this) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }

    private void applyRuleSet(RuleSet ruleSet) {
        synchronized (this) {
            this.ruleSet = ruleSet;
            // Listeners run while the monitor is held; a listener can call match or hasRules from
            // the same thread, because Java monitors are reentrant.
            if (listeners != null && listeners.size() > 0) {
                for (ConfigListener listener : listeners) {
                    listener.onConfigChanged();
                }
            }
        }
    }

    public boolean hasRules() {
        synchronized (this) {
            return ruleSet != null;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    // 匹配uri和对应的规则组
    public List<String> matchQuery(String uri) {
        // A null uri gives null rather than an empty list. For example, "page?PAGE_ID=1&x=2"
        // becomes {PAGE_ID=1, x=2} before matching.
        List<String> groupNames = null;
        if (uri != null) {
            Map<String, String> uriKvs = UriParser.parseQuery(uri);
            groupNames = match(uriKvs);
        }
        return groupNames;
    }

    public List<String> match(Map<String, String> kv) {
        synchronized (this) {
            // A null map yields null without touching the rule set.
            if (kv == null) {
                return null;
            }
            // Any exception thrown while matching is swallowed and reported as null, so callers
            // must handle null as well as a list.
            try {
                List<String> groupNames = null;
                if (ruleSet != null) {
                    groupNames = ruleSet.match(kv);
                }

                // 没有匹配到规则组时，按页面id使用默认规则
                if (groupNames == null || groupNames.size() == 0) {
                    // The page id stays 0 when the key is absent, its value is null, or it is not
                    // an integer such as "abc" or "12.5".
                    int pageId = 0;
                    if (kv.containsKey(LogField.PAGE_ID.toString())) {
                        String id = kv.get(LogField.PAGE_ID.toString());
                        if (id != null) {
                            try {
                                pageId = Integer.parseInt(id);
                            } catch (Exception ex) {
                            }
                        }
                    }

                    // From here the result always holds exactly one group name, whichever page-id
                    // branch applies, so the fallback never returns an empty list.
                    groupNames = new ArrayList<String>();
                    if (1 == pageId || 61006 == pageId) {
                        groupNames.add("");
                        return groupNames;
                    }
                    // Both bounds are exclusive: 1000 and 2100 fall outside this range, and 2100
                    // also falls outside the next one.
                    if (1000 < pageId && 2100 > pageId) {
                        groupNames.add("");
                        return groupNames;
                    }
                    if (2100 < pageId && 2200 > pageId) {
                        groupNames.add("");
                        return groupNames;
                    }
                    groupNames.add("");
                    return groupNames;
                }
                return groupNames;
            } catch (Exception ex) {
                return null;
            }
        }
    }

    @Override
    public void update(String key, String content) {
        // Null or empty content is ignored, leaving the flag and the current rule set as they
        // were.
        if (StringUtil.isEmpty(content)) {
            return;
        }
        try {
            // Malformed JSON throws before any field changes; a present but non-integer flag
            // throws after parsing, so neither enabled nor the rule set changes.
            JSONObject json = new JSONObject(content);
            if (json.has("")) {
                enabled = (1 == json.getInt(""));
            } else {
                // When the flag is absent, enabled resets to false instead of keeping its previous
                // value.
                enabled = false;
            }

            if (json.has("")) {
                // A fresh RuleSet is filled completely before applyRuleSet swaps it in, so
                // matchers keep using the old set until the swap.
                RuleSet newSet = new RuleSet();
                newSet.parse(json);
                applyRuleSet(newSet);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<String> getKeys() {
        // Returns a new list on each call, holding the one key whose content update reads.
        List<String> names = new ArrayList<String>();
        names.add("");
        return names;
    }

    @Override
    public void remove(String key) {
    }
}
