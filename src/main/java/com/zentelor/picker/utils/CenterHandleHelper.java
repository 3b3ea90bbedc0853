/*
 * Moves a box held in an Edge so its center lands on a touch point, then pushes the box back
 * inside a Rect without changing its size.
 */
package com.zentelor.picker.utils;

import android.graphics.Rect;
import android.util.Log;

public class CenterHandleHelper {

    public void alignCenter(float x, float y, Edge edgeMargin, Rect rect) {
        float l = edgeMargin.getValue(Edge.LEFT);
        float t = edgeMargin.getValue(Edge.TOP);
        float r = edgeMargin.getValue(Edge.RIGHT);
        float b = edgeMargin.getValue(Edge.BOTTOM);


        // The shift that moves the box center onto (x, y): l 10, r 30 and x 5 give rx = 5 - 20 =
        // -15, so left becomes -5 and right becomes 15.
        float rx = x - (l + r) / 2;
        float ry = y - (t + b) / 2;

        edgeMargin.offsetValue(rx, Edge.LEFT);
        edgeMargin.offsetValue(ry, Edge.TOP);
        edgeMargin.offsetValue(rx, Edge.RIGHT);
        edgeMargin.offsetValue(ry, Edge.BOTTOM);

        // snapToRect returns how far the edge moved, and applying the same offset to the opposite
        // edge keeps the width. Continuing the example with rect.left 0, left snaps to 0 with
        // offset 5, and right goes from 15 to 20. Each axis corrects at most one side.
        if (edgeMargin.isOutside(rect, Edge.LEFT)) {
            float offset = edgeMargin.snapToRect(rect, Edge.LEFT);
            edgeMargin.offsetValue(offset, Edge.RIGHT);
        } else if (edgeMargin.isOutside(rect, Edge.RIGHT)) {
            float offset = edgeMargin.snapToRect(rect, Edge.RIGHT);
            edgeMargin.offsetValue(offset, Edge.LEFT);
        }

        if (edgeMargin.isOutside(rect, Edge.TOP)) {
            float offset = edgeMargin.snapToRect(rect, Edge.TOP);
            edgeMargin.offsetValue(offset, Edge.BOTTOM);
        } else if (edgeMargin.isOutside(rect, Edge.BOTTOM)) {
            float offset = edgeMargin.snapToRect(rect, Edge.BOTTOM);
            Log.d("isOutsideMargin", "isOutsideMargin = " + offset);
            edgeMargin.offsetValue(offset, Edge.TOP);
        }
    }
}
