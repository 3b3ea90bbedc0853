/*
 * Supplies the screen side of BaseViewI: toasts, string resources, a lazily created waiting
 * dialog, and preferences through SharePreUtils. The graph built in onCreate is the one inject
 * uses for fragments and other objects, so inject works only once onCreate has started.
 */
package com.zentelor.stylist.ui.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

import com.zentelor.stylist.App;
import com.zentelor.stylist.utils.SharePreUtils;

import java.util.List;

import dagger.ObjectGraph;

/**
 * Base of the app's screens. Before the subclass's onCreate body runs, it builds the screen's
 * object graph from the app graph plus getModules() and injects the activity; fragments of the
 * screen are injected from the same graph.
 */
public abstract class BaseActivity extends ActionBarActivity implements BaseViewI {
    /**
     * Set before super.onCreate and never replaced; calling inject before onCreate finds it null.
     */
    private ObjectGraph activityGraph;
    private ProgressDialog waitingDialog;

    /**
     * Extra modules added on top of the app graph for this screen; called once per onCreate.
     */
    protected abstract List<Object> getModules();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored fragments attach inside super.onCreate and inject from this graph.
        activityGraph = ((App) getApplication()).extendGraph(getModules().toArray());
        // Injecting before super.onCreate makes the @Inject fields usable in any code that
        // super.onCreate triggers.
        activityGraph.inject(this);
        super.onCreate(savedInstanceState);
    }

    public void inject(Object object) {
        activityGraph.inject(object);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its screen.
        hideWaiting();
        super.onDestroy();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getResString(int resId) {
        return getString(resId);
    }

    @Override
    public void showWaiting() {
        // One dialog per activity, reused on later calls; back can't cancel it, so each
        // showWaiting needs a matching hideWaiting.
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this);
            waitingDialog.setMessage("请稍候...");
            waitingDialog.setCancelable(false);
        }
        waitingDialog.show();
    }

    @Override
    public void hideWaiting() {
        // Does nothing when the dialog was never created or is already hidden.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    @Override
    public String loadString(String key) {
        return SharePreUtils.getString(this, key);
    }

    @Override
    public void putString(String key, String value) {
        SharePreUtils.putString(this, key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        SharePreUtils.putBoolean(this, key, value);
    }
}
