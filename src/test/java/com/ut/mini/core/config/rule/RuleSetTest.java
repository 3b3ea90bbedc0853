/*
 * Tests RuleSet.parse and match on nested rule JSON whose keys are all empty strings. log builds a
 * map with the given page id and the same text in every other LogField. match returns the names of
 * the groups that accept the log, or [""] when none does.
 */
package com.ut.mini.core.config.rule;

import static org.junit.Assert.assertEquals;

import com.ut.mini.log.LogField;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class RuleSetTest {
    // A rule item's "" array holds its sampling percentages and, read again as text, its match patterns.
    private static final String ITEM_A = "{\"\":[{\"\":100},{\"\":1}]}";
    private static final String ITEM_B = "{\"\":[{\"\":100},{\"\":2}]}";
    // A group's name is its "" value read as a string: the text of its rule array.
    private static final String GROUP_A = "[" + ITEM_A + "]";
    private static final String GROUP_B = "[" + ITEM_B + "]";

    /**
     * Putting one text in every match field lets a single value decide all the pattern checks at
     * once.
     */
    private static Map<String, String> log(String pageId, String fields) {
        Map<String, String> kv = new HashMap<String, String>();
        kv.put(LogField.PAGE_ID.toString(), pageId);
        for (LogField field : LogField.values()) {
            if (field != LogField.PAGE_ID) {
                kv.put(field.toString(), fields);
            }
        }
        return kv;
    }

    @Test
    public void matchReturnsSampledGroupsElseDefault() throws Exception {
        RuleSet set = new RuleSet();
        set.parse(new JSONObject("{\"\":[{\"\":" + GROUP_A + "},{\"\":" + GROUP_B + "}]}"));

        // "{\"\":1}" appears only in item A's array, so only GROUP_A is returned.
        assertEquals(Arrays.asList(GROUP_A), set.match(log("100", "{\"\":1}")));
        // page 150 falls back to the rule of page 100; both groups' patterns hold the value
        assertEquals(Arrays.asList(GROUP_A, GROUP_B), set.match(log("150", "{\"\":100}")));

        // All fields but one match item A. With one field off, no group matches, so every field
        // has to match.
        Map<String, String> oneFieldOff = log("100", "{\"\":1}");
        oneFieldOff.put(LogField.FIFTH_MATCH_FIELD.toString(), "{\"\":3}");
        assertEquals(Arrays.asList(""), set.match(oneFieldOff));
        // no sampling rule for page 7
        assertEquals(Arrays.asList(""), set.match(log("7", "{\"\":100}")));
    }
}
