/*
 * Thin divider drawn purely as a background fill in the secondary text colour, whose width can be
 * tied to another view. attachWidthTo waits for the anchor's next global layout. It then sets this
 * view's layout width to the anchor's measured width plus a fixed extra.
 */
package com.zentelor.stylist.diy;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zentelor.stylist.R;
import com.zentelor.stylist.utils.ViewUtils;

public class TextDivideLine extends View {
    private static final int EXTRA_WIDTH_DP = 10;

    @SuppressWarnings("UnusedDeclaration")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextDivideLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupColor();
    }

    public TextDivideLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupColor();
    }

    public TextDivideLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupColor();
    }

    public TextDivideLine(Context context) {
        super(context);
        setupColor();
    }

    private void setupColor() {
        setBackgroundColor(getResources().getColor(R.color.text_secondary));
    }

    public void attachWidthTo(final View anchor) {
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the width is copied only once, from the
                // first layout pass after attaching.
                anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // If the anchor measures 200 px and the converted extra is 20 px, the width
                // becomes 220. The int cast drops any fraction.
                getLayoutParams().width = (int) (anchor.getMeasuredWidth()
                        + ViewUtils.dpToPx(getContext(), EXTRA_WIDTH_DP));
            }
        });
    }
}
