/*
 * Binds the five wave views of a CircleWaveLayout to its fields by resource id, and reset clears
 * the same five fields again. ButterKnife.inject on a CircleWaveLayout reaches inject here, so the
 * ids and field names must match the @InjectView annotations.
 */
package com.zentelor.stylist.ui.color;

import android.view.View;

import butterknife.ButterKnife;

import com.zentelor.stylist.R;

public class CircleWaveLayout$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zentelor.stylist.ui.color.CircleWaveLayout target, Object source) {
        View view;
        // findRequiredView raises an error when the id is not present under source. The quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.circle_wave_view_1, "field 'circleWaveView1'");
        target.circleWaveView1 = (com.zentelor.stylist.ui.color.CircleWaveView) view;
        view = finder.findRequiredView(source, R.id.circle_wave_view_2, "field 'circleWaveView2'");
        target.circleWaveView2 = (com.zentelor.stylist.ui.color.CircleWaveView) view;
        view = finder.findRequiredView(source, R.id.circle_wave_view_3, "field 'circleWaveView3'");
        target.circleWaveView3 = (com.zentelor.stylist.ui.color.CircleWaveView) view;
        view = finder.findRequiredView(source, R.id.circle_wave_view_4, "field 'circleWaveView4'");
        target.circleWaveView4 = (com.zentelor.stylist.ui.color.CircleWaveView) view;
        view = finder.findRequiredView(source, R.id.circle_wave_view_5, "field 'circleWaveView5'");
        target.circleWaveView5 = (com.zentelor.stylist.ui.color.CircleWaveView) view;
    }

    /**
     * Only drops the layout's references to the child views. Nothing here detaches them from the
     * view hierarchy.
     */
    public static void reset(com.zentelor.stylist.ui.color.CircleWaveLayout target) {
        target.circleWaveView1 = null;
        target.circleWaveView2 = null;
        target.circleWaveView3 = null;
        target.circleWaveView4 = null;
        target.circleWaveView5 = null;
    }
}
