/*
 * Logs the start and end of each fragment's visible period, naming it by the host activity's
 * current title.
 */
package com.zentelor.stylist.ui.common;

import ru.noties.debug.Debug;

/**
 * A fragment tracked as a page under the screen title it shows.
 */
public abstract class AnalyticsFragment extends BaseFragment {
    @Override
    public void onResume() {
        super.onResume();
        Debug.d("page start: " + getActivity().getTitle());
    }

    @Override
    public void onPause() {
        // End is logged before super.onPause, while the host activity and its title are still
        // available.
        Debug.d("page end: " + getActivity().getTitle());
        super.onPause();
    }
}
