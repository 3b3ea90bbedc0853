/*
 * Panel showing mood and occasion tags, fashion and color percentages and a score, with its rows
 * sliding in on demand. Each constructor inflates evaluation_layout into this view and binds the
 * row fields. setData fills the texts and the score. animateIn then plays the score animation and
 * slides the four rows in, staggered. Slide positions are read from the views when animateIn runs,
 * so it should come after layout.
 */
package com.zentelor.stylist.diy;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.zentelor.stylist.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class EvaluationLayout extends LinearLayout {

    /**
     * Timing is in milliseconds. Each row slides for 800 ms, and the color, mood and occasion rows
     * start 150, 300 and 450 ms after the fashion row.
     */
    private static final int SLIDE_DURATION = 800;
    private static final int COLOR_DELAY = 150;
    private static final int MOOD_DELAY = 300;
    private static final int OCCASION_DELAY = 450;
    private static final Skill EASING = Skill.BackEaseOut;

    @InjectView(R.id.fashion_layout)    LinearLayout fashion_layout;
    @InjectView(R.id.color_layout)      LinearLayout color_layout;
    @InjectView(R.id.mood_layout)       LinearLayout mood_layout;
    @InjectView(R.id.occasion_layout)   LinearLayout occasion_layout;

    @InjectView(R.id.score_layout)      ScoreLayout	scoreLayout;
    @InjectView(R.id.mood_text)         TextView	moodTv;
    @InjectView(R.id.occasion_text)     TextView	occasionTv;
    @InjectView(R.id.color_text)        TextView	colorTv;
    @InjectView(R.id.fashion_text)      TextView	fashionTv;

    @TargetApi(21)
    public EvaluationLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        bindViews();
    }

    public EvaluationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bindViews();
    }

    public EvaluationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public EvaluationLayout(Context context) {
        super(context);
        bindViews();
    }

    /**
     * Puts two spaces before every value, so {"a","b"} becomes "  a  b". An empty array gives an
     * empty text.
     */
    private static void setJoinedText(TextView target, String[] values) {

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < values.length; i++) {
            buf.append("  ");
            buf.append(values[i]);
        }

        target.setText(buf.toString());
    }

    private void bindViews(){
        // inflate with this as root attaches the layout's children here and returns this, so
        // ButterKnife then finds the ids among them. Every constructor calls this, so the fields
        // are set before any other method uses them.
        ButterKnife.inject(this, inflate(getContext(), R.layout.evaluation_layout, this));
    }

    public void setData(String[] moods, String[] occasions, int fashion, int color, int score) {

        setJoinedText(moodTv, moods);
        setJoinedText(occasionTv, occasions);

        // One buffer serves both percentage labels and is cleared with setLength(0) in between.
        // For fashion 85, the text is the label followed by "85 %".
        StringBuffer buf = new StringBuffer();
        buf.append("  流行  ");
        buf.append(fashion);
        buf.append(" %");
        fashionTv.setText(buf.toString());

        buf.setLength(0);
        buf.append("  色彩  ");
        buf.append(color);
        buf.append(" %");
        colorTv.setText(buf.toString());

        buf.setLength(0);

        scoreLayout.setProgressScore(score);
    }

    public void animateIn() {
        scoreLayout.playScoreAnimation();
        slideIn(fashion_layout);
        scheduleSlideIn(color_layout, COLOR_DELAY);
        scheduleSlideIn(mood_layout, MOOD_DELAY);
        scheduleSlideIn(occasion_layout, OCCASION_DELAY);

    }

    /**
     * The view is hidden at once so it isn't seen at its final spot during the delay. It is shown
     * again just as its slide starts.
     */
    private void scheduleSlideIn(final View view, int delay) {
        view.setVisibility(View.INVISIBLE);
        view.postDelayed(new Runnable() {
            public void run() {
                view.setVisibility(View.VISIBLE);
                slideIn(view);
            }
        }, delay);
    }

    /**
     * Animates x from -getRight() to getLeft(), so the row starts with its right edge at
     * -getLeft(), past the parent's left side. With left 20 and right 220, x moves from -220 to
     * 20, and BackEaseOut overshoots slightly before settling. Before layout, both values are 0
     * and nothing moves.
     */
    final void slideIn(final View view) {
        ValueAnimator animator = Glider.glide(EASING, SLIDE_DURATION, ObjectAnimator
                .ofFloat(view, "x", (float) -view.getRight(), (float) view.getLeft()));
        animator.setDuration(SLIDE_DURATION);
        animator.start();
    }

}
