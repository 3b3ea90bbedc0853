/*
 * Reads and writes single values in the app's default SharedPreferences, so every context of the
 * app sees the same store. Missing keys read as null for strings and false for booleans. Writes
 * use commit, which saves to disk synchronously on the calling thread before returning.
 */
package com.zentelor.stylist.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharePreUtils {
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, null);
    }

    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(key, value)
                .commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(key, value)
                .commit();
    }
}
