// Stand-in for the Umeng feedback SDK (not served by any registry; a vendor service, not rebuilt).
// Opening the feedback screen is recorded and printed instead of showing the vendor's screen.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
    /** How many times the feedback screen was asked for. */
    public static int opened;

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** Opens the feedback conversation. */
    public void f() {
        opened++;
        Log.i("FeedbackAgent", "feedback opened from " + context.getClass().getName());
    }
}
