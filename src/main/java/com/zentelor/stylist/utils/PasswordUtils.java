/*
 * Base64-encodes a password's bytes in the platform default charset; Base64.DEFAULT output ends
 * with a line break, and a null password throws NullPointerException.
 */
package com.zentelor.stylist.utils;

import android.util.Base64;

public class PasswordUtils {
    public static String encodeBase64(String password) {
        return Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
    }
}
