/*
 * Turns a URI's query part into a map of URL-decoded keys and values.
 */
package com.ut.mini.core.uri;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UriParser {

    // 解析uri中'?'之后（没有'?'时为整串）、'#'之前的 k=v&k=v 参数
    public static Map<String, String> parseQuery(String uri) {
        Map<String, String> kvs = new HashMap<String, String>();
        // For example, "p?a=1&b#x" keeps "a=1&b" once the fragment is cut off below.
        String query = uri.substring(uri.indexOf('?') + 1);
        int end = query.indexOf('#');
        if (end >= 0) {
            query = query.substring(0, end);
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair without '=' maps its whole text to an empty value, so "b" gives the key b.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A later duplicate key overwrites an earlier one: "a=1&a=2" yields a→2.
            kvs.put(decode(key), decode(value));
        }
        return kvs;
    }

    private static String decode(String text) {
        try {
            // URLDecoder also turns '+' into a space; a malformed escape such as "%zz" throws, and
            // the raw text is kept.
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
