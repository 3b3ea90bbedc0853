/*
 * Draws one filled, anti-aliased circle centred in the view and remembers whether a color has been
 * chosen, so getColor can return null for an empty swatch. A zero color, such as
 * Color.TRANSPARENT, counts as no color.
 */
package com.zentelor.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BottomColorView extends View 
{
	private boolean hasColor;
	private float radius;
	private Paint paint;
	
	
	public BottomColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
	}
	
	public BottomColorView(Context context) {
		super(context);
		initDefaults();
	}
	
	public BottomColorView(Context context, int radius) {
		super(context);
		initWithRadius(radius);
	}

	/**
	 * Uses the radius as given, in pixels, unlike the 25 dp default that initDefaults converts;
	 * hasColor stays false until setColor gets a nonzero value.
	 */
	private void initWithRadius(int radius) {
		paint = new Paint();
		this.radius = radius;
		paint.setAntiAlias(true);
	}

	private void initDefaults() {
		radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, getContext().getResources().getDisplayMetrics());
		paint = new Paint();
		paint.setColor(Color.TRANSPARENT);
		paint.setAntiAlias(true);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
	}

	public void setColor(int color){
		// Only zero marks the swatch as empty; any nonzero value counts as set, even one whose
		// alpha is zero.
		if (color == 0) {
			hasColor = false;
		}
		else {
			hasColor = true;
		}
		
		this.paint.setColor(color);
		invalidate();
	}
	
	/**
	 * Color.parseColor throws IllegalArgumentException for a string it can't read, before any
	 * state changes.
	 */
	public void setColorName(String colorName) {
		setColor(Color.parseColor(colorName));
	}

	/**
	 * @return the set color, or null when none is set
	 */
	public Integer getColor() {
		if (!hasColor) {
			return null;
		}
		return paint.getColor();
	}
	
	
}
