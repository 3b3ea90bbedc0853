/*
 * Sends each message to the Android log at info level under the caller's tag.
 */
package com.taobao.dp.util;

import android.util.Log;

public final class Logger
{
  public static void log(String tag, String msg)
  {
    Log.i(tag, msg);
  }
}
