/*
 * Image button that shows and toggles a collected flag. bindCollect sets the starting state and a
 * click handler that asks a CollectPresenter to switch it, and onPraiseChanged applies the state
 * that comes back. The flag and the drawable are always changed together, so they match.
 */
package com.zentelor.stylist.diy;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.function.collect.CollectPresenter;
import com.zentelor.stylist.function.collect.CollectViewI;

public class CollectImageView extends ImageView implements CollectViewI {

    /**
     * Current collected state. The click listener reads it at click time, so the presenter gets
     * the latest value rather than the one first passed to bindCollect.
     */
    boolean selected;

    @TargetApi(21)
    public CollectImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CollectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CollectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectImageView(Context context) {
        super(context);
    }

    /**
     * A view holds one click listener, so rebinding a reused view replaces the old handler.
     * position and collectId are captured fresh on each bind.
     */
    public void bindCollect(boolean collected, final int position, final String collectId,
                            final CollectPresenter presenter) {

        selected = collected;
        setClickSelector(selected);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view passes itself as the CollectViewI, so a new state can come back through
                // onPraiseChanged.
                presenter.switchPraise(selected, position, collectId, CollectImageView.this);
            }
        });
    }

    private void setClickSelector(boolean select) {
        if (select) {
            setImageResource(R.drawable.collect_selected_selector);
        } else {
            setImageResource(R.drawable.collect_selector);
        }
    }

    /**
     * Only here and in bindCollect does the state change. A click on its own leaves the icon as it
     * is until this is called.
     */
    @Override
    public void onPraiseChanged(boolean praise, int position) {
        selected = praise;

        setClickSelector(selected);
    }
}
