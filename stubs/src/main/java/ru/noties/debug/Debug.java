// Stand-in for the ru.noties "debug" logging library, which no registry serves. It keeps the
// names the app calls and writes each message to android.util.Log under the tag "Debug" while
// logging is switched on.
package ru.noties.debug;

import android.util.Log;

public class Debug {
    private static final String TAG = "Debug";
    private static boolean enabled;

    /** Switches logging on or off. */
    public static void a(boolean isDebug) {
        enabled = isDebug;
    }

    /** Logs a message at info level. */
    public static void a(String message) {
        if (enabled) Log.i(TAG, caller() + message);
    }

    /** Logs the calling method, as a trace. */
    public static void b() {
        if (enabled) Log.v(TAG, caller());
    }

    /** Logs a message at debug level. */
    public static void d(String message) {
        if (enabled) Log.d(TAG, caller() + message);
    }

    /** Logs the calling method at error level. */
    public static void e() {
        if (enabled) Log.e(TAG, caller());
    }

    private static String caller() {
        StackTraceElement frame = new Throwable().getStackTrace()[2];
        return frame.getClassName() + "." + frame.getMethodName() + "(" + frame.getLineNumber() + ") ";
    }
}
