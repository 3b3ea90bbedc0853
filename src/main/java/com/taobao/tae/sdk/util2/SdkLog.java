/*
 * Gates logging to Android's Log and stack traces behind one static debugEnabled flag, which is
 * off until setDebugEnabled turns it on. logError and logDebug skip output when the flag is off or
 * when the tag or message is null.
 */
package com.taobao.tae.sdk.util2;

import android.util.Log;

import com.taobao.tae.sdk.util.TimeUtil;

public class SdkLog
{
	private static final String tag = SdkLog.class.getSimpleName();
	private static boolean debugEnabled;

	public static void logError(String tag, String message)
	{
		if ((debugEnabled) && (tag != null) && (message != null))
			Log.e(tag, message);
	}

	public static void logException(Throwable throwable)
	{
		if (debugEnabled)
			throwable.printStackTrace();
	}

	public static boolean isDebugEnabled()
	{
		return debugEnabled;
	}
	public static synchronized void setDebugEnabled(boolean businessDebugEnabled) {
		debugEnabled = businessDebugEnabled;
		// Also calls TimeUtil.buildKey with this class's simple name and the elapsed tick, and
		// discards the result.
		TimeUtil.buildKey(tag, TimeUtil.tickElapsed(), "success");
	}

	public static void logDebug(String tag, String message)
	{
		if ((debugEnabled) && (tag != null) && (message != null))
			Log.d(tag, message);
	}
}
