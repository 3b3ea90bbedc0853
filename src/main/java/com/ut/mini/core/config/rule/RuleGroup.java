/*
 * Holds a named, ordered list of RuleItem entries built from a JSON array and tells whether a
 * key-value record matches any of them; RuleSet builds these groups and reads the first hit's
 * result to choose group names.
 */
package com.ut.mini.core.config.rule;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RuleGroup {
    private String name = null;
    private List<RuleItem> rules = new Vector<RuleItem>();

    /**
     * A null array yields an empty group that never hits; elements that are not JSON objects are
     * logged and skipped, and objects lacking the key tested here are ignored.
     */
    public RuleGroup(String name, JSONArray array) {
        this.name = name;
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = array.getJSONObject(i);
                    if (obj.has("")) {
                        this.rules.add(new RuleItem(obj));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String getName() {
        return this.name;
    }

    /**
     * Order matters: the first item that hits supplies the result, so its forced flag and percent
     * win over later items.
     */
    public MatchResult evaluate(Map<String, String> kv) {
        for (RuleItem rule : this.rules) {
            MatchResult match = rule.evaluate(kv);
            if (match.isHit()) {
                return match;
            }
        }
        MatchResult match = new MatchResult();
        match.setHit(false);
        return match;
    }


}
