/*
 * Draws one anti-aliased filled circle whose color the picker sets, centered 35dp from the
 * top-left with a 27dp radius.
 */
package com.zentelor.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ColorView extends View {

    private Paint paint;
    private float radius;
    private float center;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ColorView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Center and radius in pixels; at density 2 the circle sits at (70, 70) with radius 54, so
        // it fits a view about 62dp square or larger.
        center = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                35,
                getContext().getResources().getDisplayMetrics());

        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                27,
                getContext().getResources().getDisplayMetrics());
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(center, center, radius, paint);
    }

    public void setFillColor(int color) {
        // Zero is fully transparent black in ARGB, so a transparent sample is drawn white instead
        // of invisible.
        if (color == 0) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(color);
        }
        invalidate();
    }
}
