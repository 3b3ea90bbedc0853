/*
 * Shows a small picker bubble inside a ColorPickerLayout, samples the parent's pixel color beside
 * the bubble, and reports that color. The coordinate constructor stores a requested position and a
 * type before init inflates the right- or left-facing layout and picks the image for the type. The
 * first onMeasure turns the position into FrameLayout margins, clamped to the parent. Each
 * onLayout refreshes the shared Edge bounds, samples one side of the bubble, and pushes the color
 * to both the inner ColorView and the parent under colorType. switchSide shifts the bubble by its
 * own width and rebuilds it facing the other way.
 */
package com.zentelor.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zentelor.picker.utils.Edge;

import ru.noties.debug.Debug;

public class ColorPickerView extends RelativeLayout {

    /**
     * Type codes choose the drawable in init and key the color handed to the parent through
     * setColorAt; the constructors without a type leave colorType at 0, the jacket.
     */
    public static final int TYPE_JACKET = 0;
    public static final int TYPE_COAT = 1;
    public static final int TYPE_BOTTOMS = 2;
    public static final int TYPE_SHOES = 3;
    public static final int TYPE_PACK = 4;

    private static final boolean ENABLED = true;

    /**
     * Converted to pixels in init; createTagBeam adds it to the bubble's left and top before
     * normalizing.
     */
    private static final float DEFAULT_MARGIN_DP = 25f;

    private ColorView colorView;
    private int colorType;
    private View anchor;
    private int leftPosition;
    private int topPosition;
    /**
     * Chooses which layout init inflates and which side onLayout samples: true inflates
     * color_view_right and samples the left edge.
     */
    private boolean right = true;
    private float margin;
    /**
     * Set after the first onMeasure so the requested position becomes margins only once, and later
     * margin changes from switchSide are not overwritten.
     */
    private boolean marginsApplied = false;
    /**
     * Bounds from the latest onLayout, relative to the parent; null until the first layout. The
     * same object is reused and returned by getEdge.
     */
    private Edge edge;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorPickerView(Context context) {
        super(context);
        init();
    }

    /**
     * x and y are the requested top-left in the parent's pixels; type is stored before init runs
     * so init sees it when choosing the image.
     */
    public ColorPickerView(Context context, int x, int y, int type) {
        super(context);
        leftPosition = x;
        topPosition = y;
        colorType = type;
        init();
    }

    public int getColorType() {
        return colorType;
    }

    /**
     * Normalizes the point margin pixels right of and below the bubble's top-left into fractions
     * of width and height. Example: left 100, margin 62.5 (25dp at density 2.5), width 1080 gives
     * (int) 163.0 = 163 and 163 / 1080 ≈ 0.151. It needs a prior onLayout, since edge is null
     * before it.
     */
    public TagBeam createTagBeam(int width, int height) {
        float x = (float) ((int) (edge.getValue(Edge.LEFT) + margin + 0.5) * 1d / width);
        float y = (float) ((int) (edge.getValue(Edge.TOP) + margin + 0.5) * 1d / height);
        return new TagBeam(x, y, "");
    }

    /**
     * Builds the children from scratch; switchSide clears them first so a second call does not
     * stack another layout. A colorType outside the five codes leaves the image as the layout
     * declares it.
     */
    private void init() {
        if (right) {
            View.inflate(getContext(), R.layout.color_view_right, this);
        } else {
            View.inflate(getContext(), R.layout.color_view_left, this);
        }
        colorView = (ColorView) findViewById(R.id.color_view);
        ImageView image = (ImageView) findViewById(R.id.image);
        switch (colorType) {
            case TYPE_JACKET:
                image.setImageResource(R.drawable.jacket);
                break;
            case TYPE_COAT:
                image.setImageResource(R.drawable.coat);
                break;
            case TYPE_BOTTOMS:
                image.setImageResource(R.drawable.bottoms);
                break;
            case TYPE_SHOES:
                image.setImageResource(R.drawable.shoes);
                break;
            case TYPE_PACK:
                image.setImageResource(R.drawable.pack);
                break;
        }
        // 25dp in pixels for the current density, e.g. 62.5 at density 2.5.
        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_MARGIN_DP,
                getContext().getResources().getDisplayMetrics());
    }

    public Edge getEdge() {
        return edge;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(!marginsApplied) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            // Keeps the bubble's right edge inside the parent: with parent width 1080, measured
            // width 300 and x 900, 900 > 780 gives leftMargin 780. The cast assumes the parent
            // uses FrameLayout.LayoutParams.
            if (leftPosition > ((ViewGroup) getParent()).getWidth() - getMeasuredWidth()) {
                lp.leftMargin = ((ViewGroup) getParent()).getWidth()
                        - getMeasuredWidth();
            } else if (leftPosition < 0) {
                leftPosition = 0;
            } else {
                lp.leftMargin = leftPosition;
            }
            // The same clamp on the vertical axis, using the parent's height and the measured
            // height.
            if (topPosition > ((ViewGroup) getParent()).getHeight() - getMeasuredHeight()) {
                lp.topMargin = ((ViewGroup) getParent()).getHeight() - getMeasuredHeight() ;
            } else if (topPosition < 0) {
                topPosition = 0;
            } else {
                lp.topMargin = topPosition;
            }
            marginsApplied = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reuses one Edge so holders of getEdge see the updated bounds.
        if (edge == null) {
            edge = new Edge(left, top, right, bottom);
        } else {
            edge.setValue(left, Edge.LEFT);
            edge.setValue(top, Edge.TOP);
            edge.setValue(right, Edge.RIGHT);
            edge.setValue(bottom, Edge.BOTTOM);
        }

        Debug.d(edge.toString());

        //拿到左/右侧边
        float x, y;
        // Samples the vertical middle of one side: bounds 200, 400, 500, 520 with measured height
        // 120 sample (200, 460) when right, otherwise (500, 460).
        if (isRight()) {
            x = edge.getValue(Edge.LEFT);
            y = edge.getValue(Edge.TOP) + getMeasuredHeight()/2;
        } else {
            x = edge.getValue(Edge.RIGHT);
            y = edge.getValue(Edge.TOP) + getMeasuredHeight()/2;
        }

        // The parent must be a ColorPickerLayout; the sampled color fills the circle and is
        // recorded there under colorType.
        int pixelColor = ((ColorPickerLayout)getParent()).getPixelColor(x, y);

        colorView.setFillColor(pixelColor);
        ((ColorPickerLayout)getParent()).setColorAt(colorType, pixelColor);
    }

    /**
     * When right-facing, the bubble shifts left by its width, clamped at 0; otherwise it shifts
     * right, clamped to the parent width minus its own width. Example: width 300 at leftMargin 200
     * becomes 0 when right.
     */
    public void switchSide() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        if (right) {
            lp.leftMargin -= getWidth();
            if(lp.leftMargin < 0){
                lp.leftMargin = 0;
            }
        } else {
            lp.leftMargin += getWidth();
            if (lp.leftMargin > ((ViewGroup) getParent()).getWidth() - getWidth()) {
                lp.leftMargin = ((ViewGroup) getParent()).getWidth()
                        - getWidth();
            }
        }
        // Children must be removed before init inflates the opposite layout, and right must flip
        // first so init picks that layout; setLayoutParams then requests a layout, and onLayout
        // samples again.
        this.removeAllViews();
        right = !right;

        init();
        setLayoutParams(lp);
    }

    public boolean isRight() {
        return right;
    }

}
