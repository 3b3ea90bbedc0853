/*
 * Parses named rule groups from JSON and, for each key-value record, picks the group names it
 * falls into. Groups with reserved names (drop, delay and the others compared in parseRule) are
 * kept by name and consulted in a fixed priority order, while all other groups sit in a list and
 * are checked one by one. match turns the chosen groups into a duplicate-free list of names; parse
 * must run first for match to have any groups to consult.
 */
package com.ut.mini.core.config.rule;

import com.ut.mini.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RuleSet {
    private Map<String, RuleGroup> rulesByName = new HashMap<String, RuleGroup>();
    private List<RuleGroup> rules = new Vector<RuleGroup>();

    // 匹配规则组
    public List<String> match(Map<String, String> kv) {
        // Names keep first-seen order; duplicates can arise because parseRule appends every
        // non-reserved group, even with a repeated name.
        List<RuleGroup> groups = this.matchRules(kv);
        if (groups != null) {
            List<String> values = new LinkedList<String>();
            for (RuleGroup group : groups) {
                String name = group.getName();
                if (!values.contains(name)) {
                    values.add(name);
                }
            }

            return values;
        }
        return null;
    }

    /**
     * A forced hit in drop, then in delay, short-circuits everything else and returns just that
     * group.
     */
    private List<RuleGroup> matchRules(Map<String, String> kv) {
        if (this.rulesByName.containsKey("drop")) {
            RuleGroup drop = this.rulesByName.get("drop");
            MatchResult result = drop.evaluate(kv);
            if (result.isHit() && result.isForced()) {
                List<RuleGroup> theOne = new ArrayList<RuleGroup>();
                theOne.add(drop);
                return theOne;
            }
        }

        if (this.rulesByName.containsKey("delay")) {
            RuleGroup delay = this.rulesByName.get("delay");
            MatchResult result = delay.evaluate(kv);
            if (result.isHit() && result.isForced()) {
                List<RuleGroup> theOne = new ArrayList<RuleGroup>();
                theOne.add(delay);
                return theOne;
            }
        }

        List<RuleGroup> matchedRules = new ArrayList<RuleGroup>();
        boolean skipped = false;
        boolean allOthers = true;
        // skipped records that some group hit and was forced; allOthers stays true only while no
        // group hit without being forced.
        for (RuleGroup rule : this.rules) {
            MatchResult result = rule.evaluate(kv);
            if (result.isHit() && result.isForced()) {
                matchedRules.add(rule);
                skipped = true;

            } else if (result.isHit() && !result.isForced()) {
                allOthers = false;
            }
        }

        if (this.rulesByName.containsKey("")) {
            RuleGroup allOther = this.rulesByName.get("");
            MatchResult result = allOther.evaluate(kv);
            if (result.isHit() && result.isForced()) {
                // A forced hit here adds a new name-only group rather than the evaluated one,
                // since match reads only the name.
                matchedRules.add(new RuleGroup("", null));
                skipped = true;

            } else if (result.isHit() && !result.isForced()) {
                allOthers = false;
            }
        }

        // If forced hits exist they are returned; if none but some group hit unforced, a drop
        // placeholder is returned; with no hit at all the group checked next decides, else a
        // name-only group is the fallback. For example, ordinary groups A (forced hit) and B
        // (unforced hit) give [A], while B alone gives [drop].
        if (!skipped && !allOthers) {
            matchedRules.add(new RuleGroup("drop", null));
        } else if (matchedRules.size() > 0) {
            return matchedRules;
        } else if (this.rulesByName.containsKey("")) {
            RuleGroup important = this.rulesByName.get("");
            MatchResult result = important.evaluate(kv);
            if (result.isHit() && result.isForced()) {
                matchedRules.add(important);
                return matchedRules;
            } else {
                matchedRules.add(new RuleGroup("drop", null));
                return matchedRules;
            }

        } else {
            matchedRules.add(new RuleGroup("", null));
        }

        return matchedRules;
    }

    // 解析RuleSet的json数据
    public void parse(JSONObject json) {
        if (null == json) {
            return;
        }
        // A JSONException on any element exits the loop, so entries after a bad one are not
        // parsed.
        if (json.has("")) {
            try {
                JSONArray ruleArrays = json.getJSONArray("");
                for (int i = 0; i < ruleArrays.length(); i++) {
                    JSONObject rule = ruleArrays.getJSONObject(i);
                    if (rule != null) {
                        parseRule(rule);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void parseRule(JSONObject rule) {
        if (null == rule) {
            return;
        }
        String name = null;
        try {
            if (rule.has("")) {
                name = rule.getString("");
            }
            // Entries without a non-empty name are skipped, as are entries lacking the sample-rule
            // array.
            if (StringUtil.isEmpty(name)) {
                return;
            }
            if (rule.has("")) {
                JSONArray sampleRules = rule.getJSONArray("");
                RuleGroup ruleGroup = new RuleGroup(name, sampleRules);
                // Reserved names go into the map, where a later group with the same name replaces
                // the earlier one; other names are appended in order.
                if (name.equals("") || name.equals("") || name.equals("drop") || name.equals("delay")) {
                    rulesByName.put(name, ruleGroup);
                } else {
                    rules.add(ruleGroup);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
