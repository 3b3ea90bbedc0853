/*
 * Injects the fragment from its host's graph on attach, so the host must be a BaseActivity whose
 * onCreate has already built that graph.
 */
package com.zentelor.stylist.ui.common;

import android.app.Activity;
import android.app.Fragment;

/**
 * A fragment injected from its host screen's object graph when it attaches.
 */
public abstract class BaseFragment extends Fragment {
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((BaseActivity) activity).inject(this);
    }
}
