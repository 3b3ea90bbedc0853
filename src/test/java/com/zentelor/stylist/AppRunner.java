/*
 * Walks an intent through the app as the launcher would. start builds the intent's activity and
 * runs the main looper for a set time. While that activity is finishing and has started another,
 * it repeats with the started intent, returning the last activity. visibleTexts walks the view
 * tree of the screen it lands on, and savePng draws that screen's decor view to a file.
 */
package com.zentelor.stylist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app under Robolectric the way Android would: starts an activity from an intent, lets the
 * main looper run, and follows each activity it starts while it finishes itself (the splash
 * screen's hand-over).
 */
public final class AppRunner {
    private AppRunner() {
    }

    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // Null if the manifest declares no launcher activity.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** Starts the intent's activity and returns the screen it lands on after idleMillis per step. */
    public static Activity start(Intent intent, long idleMillis) throws ClassNotFoundException {
        Activity activity = launch(intent, idleMillis);
        Intent next;
        // Stops at the first activity that isn't finishing, or that finishes without starting
        // anything. Each step takes one started intent from the shadow. A splash that finishes and
        // starts home yields home.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(next, idleMillis);
        }
        return activity;
    }

    private static Activity launch(Intent intent, long idleMillis) throws ClassNotFoundException {
        // The intent must name an explicit component; its class is loaded by name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Advances the looper clock by idleMillis, running delayed posts due by then, such as a
        // timed hand-over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idleMillis));
        return activity;
    }

    /** The texts of the TextViews on screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor isn't visible, so the whole subtree is
        // skipped.
        if (!view.isShown()) return;
        // Texts that are empty, or have no part inside the visible window, are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, which is the order the texts come out.
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** Draws the window into target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static File savePng(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // Uses the laid-out size; createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
