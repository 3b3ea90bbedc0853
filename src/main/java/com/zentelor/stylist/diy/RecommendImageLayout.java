/*
 * Image view with a loading indicator that also toggles an InfoLayout overlay on tap. loadImage
 * shows the spinner, hides the overlay, and starts a PicassoUtil load whose callback hides the
 * spinner on success. It then installs a click handler that shows or hides the overlay.
 */
package com.zentelor.stylist.diy;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.zentelor.stylist.R;
import com.zentelor.stylist.utils.PicassoUtil;
import com.zentelor.stylist.utils.YoYoUtils;
import com.squareup.picasso.Callback;

public class RecommendImageLayout extends RelativeLayout {

    @InjectView(R.id.image)
    ImageView mImageIv;
    @InjectView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * onSuccess() hides the progress bar. onError() does nothing, so in that case the bar stays visible.
     */
    private Callback picassoCallback = new Callback() {
        @Override
        public void onSuccess() {

            // The field is initialized before any constructor body runs, but mProgressBar is read
            // only when the callback fires, after bindViews has set it.
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError() {

        }
    };

    public RecommendImageLayout(Context context) {
        super(context);

        bindViews();
    }

    public RecommendImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindViews();
    }

    public RecommendImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bindViews();
    }

    @TargetApi(21)
    public RecommendImageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        bindViews();
    }

    private void bindViews(){
        ButterKnife.inject(this, inflate(getContext(), R.layout.recommend_image_layout, this));
    }

    /**
     * INVISIBLE rather than GONE keeps the overlay's space while the new image loads. Each call
     * installs a new listener for the given infoLayout, replacing the previous one.
     */
    public void loadImage(String url, final InfoLayout infoLayout) {

        mProgressBar.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.INVISIBLE);
        PicassoUtil.loadGirlImage(getContext(), url, mImageIv, picassoCallback);

        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only VISIBLE counts as shown. An overlay left INVISIBLE by loadImage, or GONE
                // after a previous tap, is revealed by the next tap. That tap plays a 500 ms pulse
                // on this view and replays the overlay's entry animations.
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    infoLayout.setVisibility(View.GONE);
                } else {
                    YoYoUtils.playAnimation(v, Techniques.Pulse, 500);
                    infoLayout.setVisibility(View.VISIBLE);
                    infoLayout.animateIn();
                }
            }
        });
    }

}
