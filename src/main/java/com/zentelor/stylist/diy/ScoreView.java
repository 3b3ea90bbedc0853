/*
 * Draws a teal progress arc that starts at the top of the view and mirrors the value as a
 * percentage in an optional label. setProgressScore turns a score into a sweep angle, and onDraw
 * strokes that arc and updates the label. animateProgress counts from zero up to the current
 * score, redrawing on each step.
 */
package com.zentelor.stylist.diy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

public class ScoreView extends View {
    private static final String PROGRESS_COLOR = "#5DDACF";
    private Paint paint;
    private Path path = new Path();
    private RectF rect;
    private TextView scoreText;

    /**
     * These defaults give a half circle labelled 50% before any score is set.
     */
    private int sweepAngle = 180, progress = 50;
    private float strokeWidth;

    public ScoreView(Context context) {
        super(context);
        initDimens();
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens();
    }

    private void initDimens() {
        strokeWidth = dpToPx(getContext(),2F);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor(PROGRESS_COLOR));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setScoreTextView(TextView textView) {
        scoreText = textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Built once, as a square from the measured width inset by the stroke width so the stroke
        // is not clipped.
        if (rect == null)
            rect = new RectF(
                    strokeWidth, strokeWidth,
                    getMeasuredWidth() - strokeWidth, getMeasuredWidth() - strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // Android measures angles clockwise from three o'clock, so a start of 270 is twelve
        // o'clock and the arc grows clockwise from there.
        path.addArc(rect, 270, sweepAngle);
        canvas.drawPath(path, paint);
        if (scoreText != null)
            scoreText.setText(progress + "%");
    }

    public void setProgressScore(int score) {
        progress = score;
        // For example, score 75 gives 75 / 100.0 * 360 = 270 degrees. The int cast truncates, so
        // score 33 gives 118 rather than 118.8.
        sweepAngle = (int) (progress / 100.0 * 360);
    }

    public void animateProgress() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(750L);
        // Animates from 0 to the stored progress. Each step rewrites progress through
        // setProgressScore, so the label counts up and finishes at the original score.
        animator.setIntValues(0, progress);
        animator.start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                setProgressScore(value);
                invalidate();
            }
        });
    }

    private float dpToPx(Context context, float dp) {
        // Scales dp by screen density, so 2 dp at density 3 gives 6 px.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }
}
