/*
 * Static checks that decide whether a touch point hits a box and how far the point lies from the
 * box center.
 */
package com.zentelor.picker.utils;

import android.util.Pair;

public class HandleUtil {
    /**
     * @return new CenterHandleHelper() if (x, y) lies inside the bounds, otherwise null
     */
    public static CenterHandleHelper createHelper(float x, float y, float l, float t, float r, float b) {
        return isInside(x, y, l, t, r, b) ? new CenterHandleHelper() : null;
    }

    /**
     * The comparisons are strict, so a point exactly on an edge counts as outside and createHelper
     * returns null for it.
     */
    public static boolean isInside(float x, float y, float l, float t, float r, float b) {
        return x > l && x < r && y > t && y < b;
    }

    /**
     * Returns null when no helper was created; otherwise it returns the center minus the point: l
     * 0, r 100 and x 30 give offsetX 20.
     */
    public static Pair<Float, Float> getCenterOffset(CenterHandleHelper helper, float x, float y, float l, float t, float r, float b){

        if (helper == null) {
            return null;
        }

        Float offsetX = (l + r)/2 - x;
        Float offsetY = (t + b)/2 - y;
        return new Pair<Float, Float>(offsetX, offsetY);
    }
}
