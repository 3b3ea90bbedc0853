package com.taobao.tae.sdk.util;

public final class TimeUtil {

    public static long lastTimestamp;

    /**
     * Returns milliseconds since the previous call and resets the mark; the first call measures
     * from 0. The shared field is not synchronized.
     */
    public static long tickElapsed() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastTimestamp;
        lastTimestamp = now;
        return elapsed;
    }

    /**
     * Builds a key of the form prefix:ts:args...
     *
     * @param prefix
     * @param ts
     * @param args
     * @return
     */
    public static String buildKey(String prefix, long ts, String... args) {
        StringBuffer buff = new StringBuffer(64);
        buff.append(prefix).append(":");
        buff.append(ts).append(":");
        // Args are joined with no separator: buildKey("p", 5, "a", "b") gives "p:5:ab".
        for (String arg : args) {
            buff.append(arg);
        }
        return buff.toString();
    }
}
