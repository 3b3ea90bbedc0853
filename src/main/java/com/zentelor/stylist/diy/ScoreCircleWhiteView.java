/*
 * Draws a white, anti-aliased ring outline as a custom view. Each constructor sets a 2 dp stroke
 * width and builds the stroke paint from it. onMeasure then builds the arc bounds once, and onDraw
 * traces a full 360-degree arc through those bounds on every pass.
 */
package com.zentelor.stylist.diy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zentelor.stylist.utils.ViewUtils;

public class ScoreCircleWhiteView extends View {
    private Paint paint;
    private Path path = new Path();
    private RectF rect;

    private float strokeWidth;

    public ScoreCircleWhiteView(Context context) {
        super(context);
        initDimens();
    }

    public ScoreCircleWhiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    public ScoreCircleWhiteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens();
    }

    private void initDimens() {
        strokeWidth = ViewUtils.dpToPx(getContext(), 2F);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bounds are built only on the first measure and reused after that. They form a square
        // whose side follows the measured width, inset by the whole stroke width so the centred
        // stroke stays inside the view.
        if (rect == null)
            rect = new RectF(
                    strokeWidth, strokeWidth,
                    getMeasuredWidth() - strokeWidth, getMeasuredWidth() - strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reset on each draw so arcs from earlier redraws do not pile up in it.
        path.reset();
        path.addArc(rect, 0, 360);
        canvas.drawPath(path, paint);
    }
}
