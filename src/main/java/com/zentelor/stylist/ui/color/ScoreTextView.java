/*
 * Shows the score as plain decimal text; ProgressCircle calls setScore on every animation frame
 * while it counts up.
 */
package com.zentelor.stylist.ui.color;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the colour test's score.
 */
public class ScoreTextView extends TextView {
    public ScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(int score) {
        setText(String.valueOf(score));
    }
}
