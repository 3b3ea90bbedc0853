/*
 * Draws a faint stroked ring centred in the view and hands out points on that ring, and other
 * views read its radius and centre to move along it. The centre is worked out on the first measure
 * pass and kept from then on. The radius comes from the measured width minus a padding on each
 * side. Animator updates only trigger a redraw.
 */
package com.zentelor.stylist.ui.color;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import ru.noties.debug.Debug;

public class CircleOrbitView extends View implements ValueAnimator.AnimatorUpdateListener {

    private Paint paint;
    private int strokeWidth;
    private int padding;
    /**
     * Set once, on the first measure, and never recomputed, so a later size change does not move
     * it. onDraw and getPoint read it without a null check, so they need a measure pass first.
     */
    private Point centerPoint;

    public CircleOrbitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    public CircleOrbitView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 1.5dp at density
        // 3 is 4.5, plus 0.5 gives 5.
        strokeWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1.5f, metrics) + 0.5);
        Debug.d(strokeWidth + "");
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#e80251"));
        paint.setAlpha(0x1a);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // One tenth of the screen width, taken off each side of the ring. On a 1080 px wide screen
        // this is 108.
        padding = (int) (metrics.widthPixels / 10 + 0.5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getCenterPoint();

    }

    public Point getPoint() {
        // Picks a whole degree from 0 to 359.
        int degree = (int) (Math.random() * (360 - 0) + 0);
        int x = (int) (Math.cos(degree * (Math.PI / 180)) * getRadius()) + centerPoint.x;
        int y = (int) (Math.sin(degree * (Math.PI / 180)) * getRadius()) + centerPoint.y;
        return new Point(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width is taken off the radius to draw the ring. With width 1080, padding 108
        // and stroke 5, the radius is (1080 - 216) / 2 = 432 and the circle is drawn at 427.
        canvas.drawCircle(centerPoint.x, centerPoint.y, getRadius() - strokeWidth, paint);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        invalidate();
    }

    public int getRadius() {
        return (getMeasuredWidth() - padding - padding) / 2;
    }

    public Point getCenterPoint() {
        if (centerPoint == null) {
            // If this runs before measuring, both sizes are 0, so (0,0) is cached and stays.
            centerPoint = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        }
        return centerPoint;
    }

}
