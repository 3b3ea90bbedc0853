package com.zentelor.stylist.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Read and write the default SharedPreferences. A missing string reads null and a missing boolean
 * reads false.
 */
public class SharePreUtils {
    public static String getString2(Context context, String defName) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(defName, null);
    }

    public static boolean getBoolean2(Context context, String defName) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(defName, false);
    }

    /**
     * commit() blocks the calling thread until stored. Its success result is ignored.
     */
    public static void putString2(Context context, String defName, String value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(defName, value)
                .commit();
    }

    public static void putBoolean2(Context context, String defName, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(defName, value)
                .commit();
    }
}
