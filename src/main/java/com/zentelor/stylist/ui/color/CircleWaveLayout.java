/*
 * Inflates a layout holding five ripple views into itself, binds them by id, and runs four of them
 * as a staggered, endless ripple. Each CircleWaveView animator lasts 4000 ms and repeats, so
 * delays of 0, 1000, 2000 and 3000 ms keep the rings one second apart in phase. Every constructor
 * inflates and binds, so the fields are ready as soon as the object exists.
 */
package com.zentelor.stylist.ui.color;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zentelor.stylist.R;

public class CircleWaveLayout extends RelativeLayout {

    @InjectView(R.id.circle_wave_view_1)
    CircleWaveView circleWaveView1;
    @InjectView(R.id.circle_wave_view_2)
    CircleWaveView circleWaveView2;
    @InjectView(R.id.circle_wave_view_3)
    CircleWaveView circleWaveView3;
    @InjectView(R.id.circle_wave_view_4)
    CircleWaveView circleWaveView4;
    @InjectView(R.id.circle_wave_view_5)
    CircleWaveView circleWaveView5;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleWaveLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public CircleWaveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public CircleWaveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CircleWaveLayout(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // With this as the root, the inflated views are attached to this layout, and the returned
        // view is the one the ids are looked up under.
        View layout = inflate(getContext(), R.layout.circle_wave_layout, this);
        ButterKnife.inject(this, layout);

    }

    /**
     * createWaveAnimator reads each child's width when it is called, so this must run after
     * layout. Before layout, every radius range is 0 to 0.
     */
    void startAnimations(){
        ObjectAnimator animator1 = circleWaveView1.createWaveAnimator(0);
        ObjectAnimator animator2 = circleWaveView2.createWaveAnimator(1000);
        ObjectAnimator animator3 = circleWaveView3.createWaveAnimator(2000);
        ObjectAnimator animator4 = circleWaveView4.createWaveAnimator(3000);
        AnimatorSet animatorSet = new AnimatorSet();
        // playTogether starts the animators at once. The one-second spacing comes only from each
        // animator's start delay.
        animatorSet.playTogether(animator1, animator2, animator3, animator4);

        animatorSet.start();
    }

}
