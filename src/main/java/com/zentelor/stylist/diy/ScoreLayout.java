/*
 * Composite view that inflates a score layout into itself and wires its ring view to its text
 * label. After inflation, ButterKnife fills the two fields, and the ring is then handed the label
 * so it can write the percentage while drawing. Callers set a score first and then start the
 * animation.
 */
package com.zentelor.stylist.diy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zentelor.stylist.R;

public class ScoreLayout extends RelativeLayout {
    @InjectView(R.id.score_view)
    ScoreView scoreView;

    @InjectView(R.id.score_text)
    TextView scoreText;

    @SuppressWarnings("UnusedDeclaration")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScoreLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public ScoreLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public ScoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ScoreLayout(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Injection must run before the label is handed over, or both fields would still be null
        // at the next line.
        ButterKnife.inject(this, View.inflate(getContext(), R.layout.score_layout, this));
        scoreView.setScoreTextView(scoreText);
    }

    public void playScoreAnimation() {
        scoreView.animateProgress();
    }

    public void setProgressScore(int score) {
        scoreView.setProgressScore(score);
    }

}
