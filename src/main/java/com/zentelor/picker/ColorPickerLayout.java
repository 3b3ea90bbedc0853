/*
 * Hosts draggable ColorPickerView tags over an image and keeps five BottomColorView swatches in
 * step with them by index. It intercepts every touch: a press on a tag picks that tag and a handle
 * helper, a move drags it by rewriting its margins, and a press on empty space calls
 * AddTagListener. PerformClick times each press, so a quick tap asks to delete the tag and clears
 * its swatch, and a press held 500 ms switches the tag's side. Every child must be a
 * ColorPickerView, and setColorViews must be called before any swatch is read, written or cleared.
 */
package com.zentelor.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zentelor.picker.utils.CenterHandleHelper;
import com.zentelor.picker.utils.Edge;
import com.zentelor.picker.utils.HandleUtil;

import java.util.ArrayList;
import java.util.List;

import ru.noties.debug.Debug;

public class ColorPickerLayout extends FrameLayout
{
	private float handleHeight;
	private float handleWidth;
	RectF touchArea = new RectF();

	ColorPickerView selectedView;

	private int lastX;
	private int lastY;
	private static final int DEFAULT_MARGIN = 35;
	private static final int DEFAULT_INDEX = 0;
	private Bitmap colorBitmap;
	private ImageView imageView;

	/**
	 * Lives from one press to its release; the layout drops it by setting pendingClick to null,
	 * and both checks below depend on that.
	 */
	class PerformClick {

		private long downTime;
		private long upTime;

		// a quick tap on a tag asks whether to delete it
		public void confirmDelete() {

			upTime = System.currentTimeMillis();
			
			// Only a release under 100 ms after onPress counts as a tap; a slower release that
			// stayed inside touchArea does nothing.
			if (upTime - downTime < 100) {
				pendingClick = null;
				new AlertDialog.Builder(getContext())
				.setTitle("是否删除？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Debug.d("PositiveButton");
						removeView(selectedView);

						// Maps the deleted tag's color type 0 to 4 onto the matching swatch and
						// clears it; other types leave every swatch untouched.
						switch (selectedView.getColorType()) {
						case 0:
							firstColorView.setColor(Color.TRANSPARENT);
							break;

						case 1:
							secondColorView.setColor(Color.TRANSPARENT);
							break;

						case 2:
							thirdColorView.setColor(Color.TRANSPARENT);
							break;

						case 3:
							fourthColorView.setColor(Color.TRANSPARENT);
							break;

						case 4:
							fifthColorView.setColor(Color.TRANSPARENT);
							break;

						default:
							break;
						}
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Debug.d("NegativeButton");
					}
				})
				.show();
			}
		}
		
		// a press still pending after 500 ms switches the tag's side
		public void onPress(long currentTimeMillis) {
			downTime = currentTimeMillis;
			postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// The runnable compares by identity, so a press that was released, dragged out
					// of touchArea or replaced by a newer PerformClick doesn't switch sides.
					// Clearing handleHelper also stops the rest of the drag.
					if (pendingClick == PerformClick.this) {
						selectedView.switchSide();
						handleHelper = null;
						pendingClick = null;
					}
				}
			}, 500);
		}

	}

	PerformClick pendingClick;
	
	private Pair<Float, Float> handleOffset;
	
	CenterHandleHelper handleHelper;
	private Rect layoutBounds;

	public ColorPickerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDimensions();
	}
	
	private AddTagListener addTagListener;
	public void setAddTagListener(AddTagListener addTagListener) {
		this.addTagListener = addTagListener;
	}
	
	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	private float handleScale;

	private void initDimensions() {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		handleWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_WIDTH_DP, dm);
		handleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP, dm);
	}
	
	private static final float DEFAULT_WIDTH_DP = 52;
	private static final float DEFAULT_HEIGHT_DP = 48;
	
	/**
	 * Children never get touch events; this layout does all hit-testing and moves them itself.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		Debug.d("x = " + event.getX() + " y = " + event.getY());
		
		boolean handledHere = false;

		final int action = event.getAction();

		switch (action) {

		case MotionEvent.ACTION_DOWN:
			handleTouchDown(event.getX(), event.getY());
			handledHere = true;
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			handleTouchUp(event.getX(), event.getY());
			handledHere = true;
			break;

		case MotionEvent.ACTION_MOVE:
			handleTouchMove(event.getX(), event.getY());
			handledHere = true;
			break;

		default:
			handledHere = super.onTouchEvent(event);
			break;

		}

		return handledHere;
	}

	/**
	 * Each tag is built from the layout's measured size, so tags are only meaningful after
	 * measuring.
	 */
	public List<TagBeam> getTags() {
		List<TagBeam> tags = new ArrayList<TagBeam>();
		for (int i = 0; i < getChildCount(); i++) {
			ColorPickerView child = (ColorPickerView) getChildAt(i);
			tags.add(child.createTagBeam(getMeasuredWidth(),getMeasuredHeight()));
		}
		return tags;
	}

	private void handleTouchDown(float x, float y) {
		// A 20 px square around the press; a move outside it cancels the pending tap or long
		// press.
		touchArea.set(x - 10, y - 10, x + 10, y + 10);
		ColorPickerView touchedView = null;
		float left = 0;
		float top = 0;
		float right = 0;
		float bottom = 0;
		List<View> touchedViews = null;
		for (int i = 0; i < getChildCount(); i++) {
			ColorPickerView itemView = (ColorPickerView) getChildAt(i);
			Edge edge = itemView.getEdge();
			left = edge.getValue(Edge.LEFT);
			top = edge.getValue(Edge.TOP);
			right = edge.getValue(Edge.RIGHT);
			bottom = edge.getValue(Edge.BOTTOM);
			if (HandleUtil.isInside(x, y, left, top, right, bottom)) {
				if (touchedViews == null) {
					touchedViews = new ArrayList<View>();
				}
				touchedViews.add(itemView);
			}

		}
		if(touchedViews!=null){

			// Takes the first hit view, in child order, for which HandleUtil.createHelper returns
			// a helper; both branches do the same thing.
			for (View hitView : touchedViews) {
				ColorPickerView itemView=(ColorPickerView) hitView;
				Edge edge = itemView.getEdge();
				left = edge.getValue(Edge.LEFT);
				top = edge.getValue(Edge.TOP);
				right = edge.getValue(Edge.RIGHT);
				bottom = edge.getValue(Edge.BOTTOM);
				if (itemView.isRight()) {
					handleHelper = HandleUtil.createHelper(x, y, left, top, right, bottom);
					if (handleHelper != null) {
						touchedView = itemView;
						break;
					}
				} else {
					handleHelper = HandleUtil.createHelper(x, y, left, top, right, bottom);
					if (handleHelper != null) {
						touchedView = itemView;
						break;
					}
				}
			}

			// A PerformClick is reused if one is still pending, and onPress resets its press time
			// and posts a new 500 ms check.
			if (touchedView != null) {
				selectedView = touchedView;
				if (pendingClick == null) {
					pendingClick = new PerformClick();
				}
				pendingClick.onPress(System.currentTimeMillis());
			}
		}

		
		// Only a press that hit no tag adds a new one; it records the press position and notifies
		// the listener.
		if (handleHelper == null && touchedViews == null) {
			// 没有找到可处理的view

			lastX = (int) x;
			lastY = (int) y;
			if (addTagListener != null) {
				addTagListener.onTagAdded();
			}
		} else {

			// The edge values still hold those of the last view the loop examined, which is the
			// selected view when one was found.
			handleOffset = HandleUtil.getCenterOffset(handleHelper, x, y, left, top, right, bottom);

		}

	}


	private void handleTouchMove(float x, float y) {
		Debug.e();

		// Drags that stay within touchArea keep the tap or long press pending.
		if (!touchArea.contains(x, y)) {
			pendingClick = null;
		}

		if (handleHelper != null) {

			// Adding the offset saved at press time keeps the tag from jumping so that its center
			// sits under the finger.
			x = x + handleOffset.first;
			y = y + handleOffset.second;
			Edge edge = selectedView.getEdge();
			handleHelper.alignCenter(x, y, edge, layoutBounds);
			float left = edge.getValue(Edge.LEFT);
			float top = edge.getValue(Edge.TOP);
			FrameLayout.LayoutParams lp = (LayoutParams) selectedView.getLayoutParams();
			// The tag is placed through its FrameLayout margins, taken from the edge alignCenter
			// just updated and truncated to whole pixels.
			lp.leftMargin = (int) left;
			lp.topMargin = (int) top;
			selectedView.requestLayout();
		}

	}

	/**
	 * Samples the image view's drawing cache, built on first call and kept afterwards; returns -1
	 * if no cache can be built.
	 */
	public int getPixelColor(float x, float y) {
		if (colorBitmap == null) {
			imageView.buildDrawingCache();
			colorBitmap = imageView.getDrawingCache();
			if (colorBitmap == null) {
				Debug.e();
				return -1;
			}
		}
		float colorX, colorY;
		// Nonzero coordinates are moved back one pixel, so x = 10 samples column 9 while x = 0
		// stays at 0.
		if (x == 0) {
			colorX = x;
		} else {
			colorX = x - 1;
		}
		if (y == 0) {
			colorY = y;
		} else {
			colorY = y - 1;
		}

		return colorBitmap.getPixel((int)colorX, (int)colorY);
	}

	private void handleTouchUp(float x, float y) {

		// The tap check runs only while a drag handle is active; after a long press has switched
		// sides, handleHelper is null and the release does nothing.
		if (handleHelper != null) {
			handleHelper = null;
			if (pendingClick != null) {
				pendingClick.confirmDelete();
				pendingClick = null;
			}
		}
	}

	public void addColorView(int index) {
		// Puts a new tag near the middle, at 45% of the width and 40% of the height, rounded: a
		// 1080 by 1600 layout gives left 486, top 640.
		int left = (int) (0.45 * getWidth() + 0.5);
		int top = (int) (0.40 * getHeight() + 0.5);
		ColorPickerView colorPickerView = new ColorPickerView(getContext(), left, top, index);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		colorPickerView.setLayoutParams(layoutParams);

		addView(colorPickerView);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The bounds are captured once, at the first layout, and are never updated if the layout's
		// size changes later.
		if (layoutBounds == null) {
			layoutBounds = new Rect(0, 0, r - l, b - t);
		}
	}
	
	BottomColorView firstColorView, secondColorView, thirdColorView, fourthColorView, fifthColorView;
	
	public void setColorViews(BottomColorView firstColorView, BottomColorView secondColorView, BottomColorView thirdColorView, BottomColorView fourthColorView, BottomColorView fifthColorView) {
		this.firstColorView = firstColorView;
		this.secondColorView = secondColorView;
		this.thirdColorView = thirdColorView;
		this.fourthColorView = fourthColorView;
		this.fifthColorView = fifthColorView;
	}
	
	/**
	 * Indexes 0 to 4 select a swatch; any other index is ignored.
	 */
	public void setColorAt(int index, int color) {
		switch (index) {
		case 0:
			firstColorView.setColor(color);
			break;
			
		case 1:
			secondColorView.setColor(color);
			break;
			
		case 2:
			thirdColorView.setColor(color);
			break;
			
		case 3:
			fourthColorView.setColor(color);
			break;
			
		case 4:
			fifthColorView.setColor(color);
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Returns null both for an index outside 0 to 4 and for a swatch with no color.
	 */
	public Integer getColorAt(int index) {
		Integer colorAt = null;
		
		switch (index) {
		case 0:
			colorAt = firstColorView.getColor();
			break;
			
		case 1:
			colorAt = secondColorView.getColor();
			break;
			
		case 2:
			colorAt = thirdColorView.getColor();
			break;
			
		case 3:
			colorAt = fourthColorView.getColor();
			break;
			
		case 4:
			colorAt = fifthColorView.getColor();
			break;
			
		default:
			break;
		}
		
		return colorAt;
	}
	
	public interface AddTagListener {
		public void onTagAdded();
	}

}
