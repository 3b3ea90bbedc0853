/*
 * Sends the update-check code's debug messages to logcat under one fixed tag, optionally with an
 * exception's stack trace.
 */
package com.telnenor.mobile.csdk.umupdate.a;

import android.util.Log;

/**
 * Logger of the update-check part.
 */
public class UpdateLog {
	private static final String TAG = "umupdate";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String msg, Exception e) {
		Log.d(TAG, msg, e);
	}
}
