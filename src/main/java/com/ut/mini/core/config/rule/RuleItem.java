/*
 * Turns one JSON rule into a page-sampling table plus up to five lists of value patterns, and
 * tests a key-value record against it. Evaluation first asks the Sampler about the record's page
 * id, then requires every configured pattern list to accept the matching field; a hit carries the
 * sampler's forced flag and percent, and failures end in a non-hit.
 */
package com.ut.mini.core.config.rule;

import com.ut.mini.log.LogField;
import com.ut.mini.util.StringUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 规则
 */
public class RuleItem {
    private Sampler sampler = null;
    private String[] firstPatterns = null;
    private String[] secondPatterns = null;
    private String[] thirdPatterns = null;
    private String[] fourthPatterns = null;
    private String[] fifthPatterns = null;

    /**
     * Returns null both when the key is missing or not an array (getJSONArray throws and the
     * exception is swallowed) and when the array is empty, so either case leaves that field
     * unconstrained.
     */
    private String[] readStringArray(String key, JSONObject json) {
        try {
            JSONArray array = json.getJSONArray(key);
            if (array != null && array.length() > 0) {
                String[] list = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    list[i] = array.getString(i);
                }
                return list;
            }
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * If the percentage array is missing, the exception also skips the pattern reads, leaving all
     * five fields unconstrained.
     */
    public RuleItem(JSONObject json) {
        sampler = new Sampler();
        try {
            JSONArray percentages = json.getJSONArray("");
            for (int i = 0; i < percentages.length(); i++) {
                JSONObject percentage = percentages.getJSONObject(i);
                int id = percentage.optInt("");
                int percent = percentage.optInt("");
                // A rate is stored only for a non-zero id with a percent from 0 to 100; optInt
                // gives 0 for an absent key, so such entries are not stored here.
                if (id != 0) {
                    if (!(percent < 0 || percent > 100)) {
                        sampler.putRule(id, percent);
                    }
                }
                // An entry missing the key tested here gets a rate of 100 for its id, and putRule
                // replaces any rate just stored for that id.
                if (!percentage.has("")) {
                    sampler.putRule(id, 100);
                }
            }

            firstPatterns = readStringArray("", json);
            secondPatterns = readStringArray("", json);
            thirdPatterns = readStringArray("", json);
            fourthPatterns = readStringArray("", json);
            fifthPatterns = readStringArray("", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wrapping a pattern in percent signs means substring match, for example %shop% accepts
     * myshop_home; any other pattern must equal the value. Once patterns are present, a null or
     * empty value never matches.
     */
    private boolean matchesAny(String value, String[] patterns) {
        if (patterns == null || patterns.length == 0) {
            return true;
        }

        try {
            if (!StringUtil.isEmpty(value) && patterns != null && patterns.length > 0) {

                for (String pattern : patterns) {
                    if (pattern.startsWith("%") && pattern.endsWith("%")) {
                        if (value.contains(pattern.substring(1, pattern.length() - 1))) {
                            return true;
                        }
                    } else {
                        if (value.equals(pattern)) {
                            return true;
                        }
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public MatchResult evaluate(Map<String, String> kv) {
        MatchResult result = null;
        try {
            if (kv == null || this.sampler == null) {
                result = new MatchResult();
                result.setHit(false);
                return result;
            }
            // A missing or non-numeric page id makes Integer.valueOf throw; the catch below turns
            // that into a non-hit.
            int id = Integer.valueOf(kv.get(LogField.PAGE_ID.toString()));
            if (this.sampler != null) {
                Sampler.Decision decision = this.sampler.decide(id);
                // Invalid means no sampling rule covered this page id or it was negative; a valid
                // decision that only missed the random draw still goes on, so it can give an
                // unforced hit.
                if (!decision.isValid()) {
                    result = new MatchResult();
                    result.setHit(false);
                    return result;
                }
                String firstValue = kv.get(LogField.FIRST_MATCH_FIELD.toString());
                String secondValue = kv.get(LogField.SECOND_MATCH_FIELD.toString());
                String thirdValue = kv.get(LogField.THIRD_MATCH_FIELD.toString());
                String fourthValue = kv.get(LogField.FOURTH_MATCH_FIELD.toString());
                String fifthValue = kv.get(LogField.FIFTH_MATCH_FIELD.toString());
                if (this.matchesAny(firstValue, this.firstPatterns) && this.matchesAny(secondValue, this.secondPatterns) && this.matchesAny(thirdValue, this.thirdPatterns) && this.matchesAny(fourthValue, this.fourthPatterns) && this.matchesAny(fifthValue, this.fifthPatterns)) {
                    result = new MatchResult();
                    if (decision.isForced()) {
                        result.setForced();
                    }
                    result.setPercent(decision.getPercent());
                    result.setHit(true);
                    return result;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        result = new MatchResult();
        result.setHit(false);
        return result;
    }

}
