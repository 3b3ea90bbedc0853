/*
 * Builds a small round badge of a colour swatch, a garment icon chosen by category and a border,
 * which circles the ring of a CircleOrbitView. The two data constructors differ only in whether
 * the swatch gets a colour value or a colour name. startRotation runs a scale-in plus animators on
 * the "degree" property, and setDegree turns each angle into an x/y position on the orbit. release
 * freezes the position and makes the badge clickable, so a click calls trainView.showColor with
 * the category.
 */
package com.zentelor.stylist.ui.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zentelor.picker.BottomColorView;
import com.zentelor.stylist.R;

import ru.noties.debug.Debug;

public class ClothImageView extends RelativeLayout {

    /**
     * Once release sets this, setDegree ignores every update. This includes updates from the
     * opening animator, which release does not cancel.
     */
    private boolean cancelled;
    ObjectAnimator rotationAnimator;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClothImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ClothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClothImageView(Context context, CircleOrbitView orbitView, final int category, int color,
                          final ColorTrainViewI trainView) {
        super(context);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // One eighth of the screen width. On a 1080 px screen that is 135 px, giving halfSize
        // (67.5 + 0.5) = 68.
        int width = metrics.widthPixels / 8;
        LayoutParams layoutParams = new LayoutParams(width, width);
        halfSize = (int) (width / 2.0 + 0.5);
        setLayoutParams(layoutParams);
        // Read once at construction, so orbitView should already be measured. Otherwise the radius
        // is negative and the centre (0,0) gets cached in orbitView as well.
        radius = orbitView.getRadius();
        center = orbitView.getCenterPoint();

        BottomColorView bottomColorView = new BottomColorView(getContext(),
                (int) (halfSize * 0.95f));
        bottomColorView.setColor(color);
        addView(bottomColorView);

        ImageView imageView = new ImageView(getContext());
        // Only categories 0 to 4 set an icon. Any other value leaves the ImageView empty, while a
        // click still reports that category.
        switch (category) {
            case 0:
                imageView.setImageResource(R.drawable.jacket);
                break;
            case 1:
                imageView.setImageResource(R.drawable.coat);
                break;
            case 2:
                imageView.setImageResource(R.drawable.bottoms);
                break;
            case 3:
                imageView.setImageResource(R.drawable.shoes);
                break;
            case 4:
                imageView.setImageResource(R.drawable.pack);
                break;
        }
        imageView.setLayoutParams(layoutParams);
        // Insets the icon by 7dp; at density 3 that is 21.5, truncated to 21 px.
        int padding = (int) (7 * metrics.density + 0.5);
        imageView.setPadding(padding, padding, padding, padding);
        addView(imageView);

        ImageView borderImageView = new ImageView(getContext());
        borderImageView.setLayoutParams(layoutParams);
        borderImageView.setImageResource(R.drawable.color_up_bg);
        padding = (int) (1 * metrics.density + 0.5);
        borderImageView.setPadding(padding, padding, padding, padding);
        addView(borderImageView);

        // Stays hidden until the entrance animation starts.
        setVisibility(INVISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                trainView.showColor(category);
            }
        });
        // setOnClickListener makes the view clickable, so this must come after it. Clicks are
        // turned back on only in release.
        setClickable(false);
    }

    public ClothImageView(Context context, CircleOrbitView orbitView, final int category, String color,
                          final ColorTrainViewI trainView) {
        super(context);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels / 8;
        LayoutParams layoutParams = new LayoutParams(width, width);
        halfSize = (int) (width / 2.0 + 0.5);
        setLayoutParams(layoutParams);
        radius = orbitView.getRadius();
        center = orbitView.getCenterPoint();

        BottomColorView bottomColorView = new BottomColorView(getContext(),
                (int) (halfSize * 0.95f));
        bottomColorView.setColorName(color);
        addView(bottomColorView);

        ImageView imageView = new ImageView(getContext());
        switch (category) {
            case 0:
                imageView.setImageResource(R.drawable.jacket);
                break;
            case 1:
                imageView.setImageResource(R.drawable.coat);
                break;
            case 2:
                imageView.setImageResource(R.drawable.bottoms);
                break;
            case 3:
                imageView.setImageResource(R.drawable.shoes);
                break;
            case 4:
                imageView.setImageResource(R.drawable.pack);
                break;
        }
        imageView.setLayoutParams(layoutParams);
        int padding = (int) (7 * metrics.density + 0.5);
        imageView.setPadding(padding, padding, padding, padding);
        addView(imageView);

        ImageView borderImageView = new ImageView(getContext());
        borderImageView.setLayoutParams(layoutParams);
        borderImageView.setImageResource(R.drawable.color_up_bg);
        padding = (int) (1 * metrics.density + 0.5);
        borderImageView.setPadding(padding, padding, padding, padding);
        addView(borderImageView);

        setVisibility(INVISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                trainView.showColor(category);
            }
        });
        setClickable(false);
    }
    public void startRotation(int leftDegree, int rightDegree) {
        // Picks a start angle from leftDegree up to, but not including, rightDegree.
        int randomDegree = (int) (Math.random() * (rightDegree - leftDegree) + leftDegree);
        // time left until 360 degrees at the speed of one full turn per 10 seconds
        int duration = (int) (10000.0 / 360 * (360 - randomDegree) + 0.5);

        // The first pass runs from the random angle to 360. For randomDegree 90, the duration is
        // 10000 / 360 * 270 + 0.5 = 7500.5, so 7500 ms.
        ObjectAnimator beginRotationAnimator = ObjectAnimator.ofFloat(this, "degree", randomDegree, 360);
        beginRotationAnimator.setDuration(duration);
        beginRotationAnimator.setInterpolator(new LinearInterpolator());

        // This loop waits for the first pass to end at 360, then runs 0 to 360 every 10 seconds.
        // Both animators drive the same "degree" setter.
        rotationAnimator = ObjectAnimator.ofFloat(this, "degree", 0, 360);
        rotationAnimator.setDuration(10 * 1000);
        rotationAnimator.setStartDelay(duration);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnimator.start();

        playEntrance();

        beginRotationAnimator.start();
    }

    public void playEntrance() {
        // Scales from nothing to full size over one second. The badge becomes visible when this
        // animation begins.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        ObjectAnimator bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY);
        bounceAnimator.setInterpolator(new LinearInterpolator());
        bounceAnimator.setDuration(1000);
        bounceAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                setVisibility(VISIBLE);
            }
        });
        bounceAnimator.start();
    }

    private int radius;
    private Point center;
    int halfSize;

    /**
     * Called through the "degree" property name. Screen y grows downward, so rising angles move
     * the badge clockwise. For degree 90, radius 432 and centre (540,540), the point is (540,972),
     * and subtracting halfSize 68 places the badge's top-left corner at (472,904).
     */
    public void setDegree(float degree) {
        if(!cancelled){
            Debug.d("degree = " + degree);
            int x = (int) (radius * Math.cos(degree * (Math.PI / 180)) + 0.5) + center.x;
            int y = (int) (radius * Math.sin(degree * (Math.PI / 180)) + 0.5) + center.y;
            setX(x - halfSize);
            setY(y - halfSize);
        }
    }

    public void release(){
        cancelled = true;
        setClickable(true);
        Debug.e();
        if(rotationAnimator != null) {
            // Null until startRotation has run. Cancelling stops the endless loop but not the
            // entrance animation.
            rotationAnimator.cancel();
        }
    }
}
