/*
 * Draws a full grey ring with a coloured arc on the same bounds. The two animations only move
 * startAngle and sweepAngle and then invalidate; onDraw reads both fields. setColorTrainViewI must
 * be called before either animation ends, because both end listeners use that callback. Angles
 * follow Canvas rules: 0 is three o'clock, -90 is twelve, and a positive sweep runs clockwise.
 */
package com.zentelor.stylist.ui.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zentelor.stylist.utils.ViewUtils;

/**
 * The colour test's ring. While the test is evaluated it spins an arc for LOADING_MILLIS and then
 * tells the screen the wait is over (showLoading); with the result it grows the arc from twelve
 * o'clock to the score's share of the circle, counting the score up, and then tells the screen
 * (hideLoading).
 */
public class ProgressCircle extends View {
    private static final long LOADING_MILLIS = 3000;
    private static final long SCORE_MILLIS = 1500;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Stays null until setColorTrainViewI is called, yet both animation end listeners dereference
     * it.
     */
    private ColorTrainViewI colorTrainViewI;
    /**
     * An angle of -90 degrees puts the arc's start at twelve o'clock in Canvas angles.
     */
    private float startAngle = -90;
    /**
     * Starts at 0, so only the grey ring shows until an animation sets a sweep.
     */
    private float sweepAngle;

    public ProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share one stroke width, 6dp converted to pixels, so the arc covers the ring
        // exactly.
        float stroke = ViewUtils.dpToPx(context, 6);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#5DDACF"));
    }

    public void setColorTrainViewI(ColorTrainViewI colorTrainViewI) {
        this.colorTrainViewI = colorTrainViewI;
    }

    public void playLoadingAnimation() {
        // A fixed quarter-circle arc rotates; during loading only its start angle changes.
        sweepAngle = 90;
        // The end value is 360 degrees per second of duration: 3000 ms gives 1080 degrees, three
        // full turns at one turn per second.
        ValueAnimator spin = ValueAnimator.ofFloat(0, 360f * LOADING_MILLIS / 1000);
        spin.setDuration(LOADING_MILLIS);
        // Linear interpolation keeps the spin speed constant instead of easing in and out.
        spin.setInterpolator(new LinearInterpolator());
        spin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = -90 + (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires once LOADING_MILLIS have passed, whether or not evaluation has finished;
                // the screen decides what comes next.
                colorTrainViewI.showLoading();
            }
        });
        spin.start();
    }

    public void animateToFinalScore(final ScoreTextView scoreTextView, int score) {
        // Puts the start back at twelve o'clock after the spin has moved startAngle.
        startAngle = -90;
        ValueAnimator grow = ValueAnimator.ofInt(0, score);
        grow.setDuration(SCORE_MILLIS);
        grow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // A score maps to degrees at 3.6 per point, so 100 fills the circle and 75 sweeps
                // 270 degrees.
                sweepAngle = value * 3.6f;
                // The text and the arc update from the same animated value, so they stay in step
                // frame by frame.
                scoreTextView.setScore(value);
                invalidate();
            }
        });
        grow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                colorTrainViewI.hideLoading();
            }
        });
        grow.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the view; a stroke centred on
        // the edge would be half clipped.
        float inset = ringPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The grey ring is drawn first so that the arc lands on top of it.
        canvas.drawOval(bounds, ringPaint);
        canvas.drawArc(bounds, startAngle, sweepAngle, false, arcPaint);
    }
}
