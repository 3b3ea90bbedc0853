/*
 * Holds four integer bounds addressed by side flags, with helpers to read, set, shift, test
 * against a Rect and snap to a Rect's side. An unknown flag changes nothing and yields -1, false
 * or 0. CenterHandleHelper relies on snapToRect returning the distance moved, so it can shift the
 * opposite side by the same amount.
 */
package com.zentelor.picker.utils;

import android.graphics.Rect;

public class Edge {

    /**
     * Distinct codes rather than indices; any other int is treated as unknown by every method.
     */
    public static final int LEFT = 111;
    public static final int RIGHT = 222;
    public static final int TOP = 333;
    public static final int BOTTOM = 444;

    private int left;
    private int top;
    private int right;
    private int bottom;

    public Edge(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return left + " - " + top + " - " + right + " - " + bottom;
    }

    /**
     * Returns -1 for an unknown flag, which looks the same as a real bound of -1.
     */
    public int getValue(int flag) {
        switch (flag) {
            case LEFT:
                return left;
            case RIGHT:
                return right;
            case TOP:
                return top;
            case BOTTOM:
                return bottom;
        }
        return -1;
    }

    public void setValue(int value, int flag) {
        switch (flag) {
            case LEFT:
                left = value;
                break;
            case RIGHT:
                right = value;
                break;
            case TOP:
                top = value;
                break;
            case BOTTOM:
                bottom = value;
                break;
        }
    }

    /**
     * The compound assignment narrows the float sum back to int and truncates toward zero: left 10
     * offset by -2.7 becomes 7.
     */
    public void offsetValue(float value, int flag) {
        switch (flag) {
            case LEFT:
                left += value;
                break;
            case RIGHT:
                right += value;
                break;
            case TOP:
                top += value;
                break;
            case BOTTOM:
                bottom += value;
                break;
        }
    }

    /**
     * LEFT and TOP are tested against zero, while RIGHT and BOTTOM are tested against rect.right
     * and rect.bottom; a bound exactly on its limit is not outside.
     */
    public boolean isOutside(Rect rect, int flag) {
        boolean outside = false;
        switch (flag) {
            case LEFT:
                outside = left < 0;
                break;
            case RIGHT:
                outside = right > rect.right;
                break;
            case TOP:
                outside = top < 0;
                break;
            case BOTTOM:
                outside = bottom > rect.bottom;
                break;
        }
        return outside;
    }

    /**
     * Sets the side to the rect's matching side and returns new minus old: right 1100 snapped to
     * rect.right 1080 returns -20.
     */
    public float snapToRect(Rect rect, int flag) {
        float offset = 0;
        switch (flag) {
            case LEFT:
                offset = left;
                left = rect.left;
                offset = left - offset;
                break;
            case RIGHT:
                offset = right;
                right = rect.right;
                offset = right - offset;
                break;
            case TOP:
                offset = top;
                top = rect.top;
                offset = top - offset;
                break;
            case BOTTOM:
                offset = bottom;
                bottom = rect.bottom;
                offset = bottom - offset;
                break;
        }
        return offset;
    }
}
