/*
 * Overlay holding the collect and share buttons, a description, and the goods and evaluation
 * panels. animateIn replays all their entry animations together. Each constructor inflates
 * info_layout into this view and binds the fields, so the children exist as soon as construction
 * ends. RecommendImageLayout calls animateIn each time a tap reveals this overlay.
 */
package com.zentelor.stylist.diy;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zentelor.stylist.R;

public class InfoLayout extends RelativeLayout {

    /**
     * Duration in milliseconds of the three YoYo animations in animateIn.
     */
    public static final int FADE_DURATION = 500;

    @InjectView(R.id.collect)           CollectImageView 		collect;
    @InjectView(R.id.share) 			ShareImageView 			share;
    @InjectView(R.id.describe) 			TextView 				describe;
    @InjectView(R.id.goods_layout) 		GoodsLayout 			goodsLayout;
    @InjectView(R.id.evaluation_layout) EvaluationLayout 		evaluationLayout;

    @TargetApi(21)
    public InfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        bindViews();
    }

    public InfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bindViews();
    }

    public InfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindViews();
    }

    public InfoLayout(Context context) {
        super(context);

        bindViews();
    }

    private void bindViews(){
        // Attaches info_layout's children to this view and then injects the fields. It runs in
        // every constructor, before animateIn can use them.
        ButterKnife.inject(this, inflate(getContext(), R.layout.info_layout, this));
    }

    /**
     * The three YoYo animations start together, and nothing waits for them to finish. The goods
     * and evaluation panels then start their own staggered slides in the same call.
     */
    public void animateIn() {

        YoYo.with(Techniques.BounceInUp).duration(FADE_DURATION).playOn(collect);
        YoYo.with(Techniques.BounceInUp).duration(FADE_DURATION).playOn(share);
        YoYo.with(Techniques.BounceIn).duration(FADE_DURATION).playOn(describe);

        goodsLayout.animateIn();
        evaluationLayout.animateIn();
    }
}
