/*
 * Converts dp to pixels with the context's display density, so 10 dp at density 2.0 gives 20 px.
 */
package com.zentelor.stylist.utils;

import android.content.Context;
import android.util.TypedValue;

public class ViewUtils {
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
