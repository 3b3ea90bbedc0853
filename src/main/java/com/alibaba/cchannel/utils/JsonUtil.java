/*
 * Small wrappers over org.json lookups that return defaults or null instead of throwing for
 * missing keys.
 */
package com.alibaba.cchannel.utils;

import org.json.JSONObject;

public final class JsonUtil {

	/** The value as an int, also when it is stored as a numeric string; else the default. */
	public static int getInt(JSONObject json, String key, int defaultValue) {
		return json.optInt(key, defaultValue);
	}

	/** The value as a string, or null when the key is absent or null. */
	public static String getString(JSONObject json, String key) {
		// isNull is checked first, so a missing key or a JSON null gives null rather than a
		// string.
		return json.isNull(key) ? null : json.optString(key);
	}
}
