/*
 * Draws an anti-aliased circle centered in the view, in a color given as an int or a color string,
 * and remembers whether any color was set so getColor can return null before the first set.
 */
package com.zentelor.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class RecommendColorView extends View {

    private Paint paint;
    private float radius;
    /**
     * False until either setColor runs; getColor returns null while it is false, even though paint
     * always holds some color.
     */
    private boolean hasColor;

    public RecommendColorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public RecommendColorView(Context context) {
        super(context);
        init();
    }

    /**
     * radius is used as pixels as given, unlike the 20dp of the other constructors, and the paint
     * color stays at Paint's default instead of transparent.
     */
    public RecommendColorView(Context context,int radius) {
        super(context);
        initWithRadius(radius);
    }

    private void initWithRadius(int radius){
        paint = new Paint();
        this.radius = radius;
        paint.setAntiAlias(true);
    }

    private void init() {
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20,
                getContext().getResources().getDisplayMetrics());
        paint = new Paint();
        // Transparent until setColor, so a view built this way draws nothing visible.
        paint.setColor(Color.TRANSPARENT);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division centers on whole pixels: a view 101 pixels wide centers at x = 50.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    public void setColor(int color) {
        hasColor = true;
        paint.setColor(color);
        invalidate();
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
     * strings it cannot parse.
     */
    public void setColor(String color) {
        hasColor = true;
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public Integer getColor(){
        return hasColor ? paint.getColor() : null;
    }
}
