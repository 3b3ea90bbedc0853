/*
 * Stand-in for the Taobao wireless security guard SDK, a native on-device component that can't be had
 * here. Only the members the project calls; see SecurityGuardManager.
 */
package com.taobao.wireless.security.sdk.dynamicdatastore;

/** A persistent key/value store. */
public interface IDynamicDataStoreComponent {

	int getInt(String key);

	String getString(String key);

	boolean getBoolean(String key);

	long getLong(String key);

	float getFloat(String key);

	boolean putInt(String key, int value);

	boolean putString(String key, String value);

	boolean putBoolean(String key, boolean value);

	boolean putLong(String key, long value);

	boolean putFloat(String key, float value);
}
