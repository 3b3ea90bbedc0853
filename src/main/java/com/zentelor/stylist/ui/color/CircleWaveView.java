/*
 * Draws one circle outline that grows and fades in a loop. createWaveAnimator builds an endless
 * ObjectAnimator that calls setCircleRadius and setCircleAlpha through their property names. Each
 * update calls invalidate, so onDraw repaints with the new radius and paint alpha.
 */
package com.zentelor.stylist.ui.color;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import ru.noties.debug.Debug;

public class CircleWaveView extends View implements ValueAnimator.AnimatorUpdateListener {

    private Paint paint;
    private int strokeWidth;
    /**
     * The radius used before any animation runs. On a 1080 px screen this is 1080 / 5 * 3 = 648 in
     * integer maths, then / 2.0 * 0.7 = 226.8.
     */
    private float circleRadius;

    public CircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleWaveView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        Debug.a(true);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        strokeWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1.5f, metrics) + 0.5);
        Debug.d(strokeWidth + "");
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#C0C0C0"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        circleRadius = (float) (metrics.widthPixels / 5 * 3 / 2.0 * 0.7);
    }

    public ObjectAnimator createWaveAnimator(int startTime) {
        Debug.d("getWidth() = " + getWidth());
        // Grows from 70% of half the view width to half of it. For a width of 600 this is 210 to
        // 300. The end value uses integer division, so an odd width loses half a pixel.
        PropertyValuesHolder radiusHolder =
                PropertyValuesHolder.ofFloat("circleRadius", (float) (getWidth() / 2.0 * 0.7), getWidth() / 2);
        // Opacity falls from 200 to 0 while the ring grows.
        PropertyValuesHolder alphaHolder =
                PropertyValuesHolder.ofInt("circleAlpha", 200, 0);
        // The names "circleRadius" and "circleAlpha" are resolved to setCircleRadius and
        // setCircleAlpha. Renaming either setter breaks the animation.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                radiusHolder, alphaHolder);
        objectAnimator.setDuration(4000);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        // Each repeat jumps back to the small, opaque ring. The start delay applies only before
        // the first run.
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setStartDelay(startTime);
        objectAnimator.addUpdateListener(this);
        return objectAnimator;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setCircleAlpha(int alpha) {
        // Replaces the alpha of the grey set in initPaint.
        paint.setAlpha(alpha);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, paint);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        invalidate();
    }
}
