/*
 * JUnit rule and helpers for tests of the app's screens. before clears leftover animations, starts
 * both servers and points the app at them through system properties. after stops them and resets
 * static state in UMServiceFactory, UmengUpdateAgent, IWXAPI and JPushInterface, so nothing
 * carries into the next test. The static helpers drive screens. login seeds a stored session, and
 * home goes from the launcher to a filled feed. await and awaitTimed poll a condition while
 * running the main looper. The rest type, click, read toasts and started activities, tap
 * bottom-sheet items, close the update prompt and write picture files. MediaScan is a content
 * provider that answers a call with the file's Uri.
 */
package com.zentelor.stylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.update.UmengUpdateAgent;
import com.zentelor.stylist.function.refresh.RefreshRecyclerViewAdapter.SuitViewHolder;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.utils.KeyStore;
import com.zentelor.stylist.utils.SharePreUtils;
import com.zentelor.stylist.utils.net.Retrofit;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import standin.app.AppServer;
import standin.app.Users;
import standin.tae.TaeServer;

/**
 * For tests of the app's jobs, as {@code @Rule public final StandIns standIns = new StandIns();}:
 * each test gets the app server and TAE server stand-ins on free loopback ports, with stylist.api
 * and tae.server pointing at them; afterwards the servers stop and the client stand-ins' static
 * state is cleared.
 */
public class StandIns extends ExternalResource {
    public AppServer server;
    public TaeServer tae;

    @Override
    protected void before() throws Exception {
        // nineoldandroids keeps running animations in lists per thread, and the frame message that drives
        // them dies with the last test's looper: one left over would stall every animation after it.
        ValueAnimator.clearAllAnimations();
        server = new AppServer(0);
        // Set before any activity starts, so the client reads the server's address when it first
        // needs it.
        System.setProperty(Retrofit.BASE_URL_PROPERTY, server.url());
        tae = new TaeServer(0);
        System.setProperty("tae.server", tae.url());
    }

    @Override
    protected void after() {
        // Each server is stopped before its property is cleared.
        server.stop();
        System.clearProperty(Retrofit.BASE_URL_PROPERTY);
        tae.stop();
        System.clearProperty("tae.server");
        // Clears what the "com.umeng.share" controller kept, as well as the other client classes'
        // static fields below.
        UMServiceFactory.a("com.umeng.share").shared.clear();
        // Back to no newer version and no listener, so a later test sees no update unless it sets
        // one.
        UmengUpdateAgent.newestVersionCode = 0;
        UmengUpdateAgent.setUpdateListener(null);
        IWXAPI.registered.clear();
        IWXAPI.sent.clear();
        JPushInterface.initialized = null;
    }

    /** A past login, as the login screens leave it: an account on the server and its session stored. */
    public static Users.Account login(AppServer server, String phone) {
        // Every account made here shares the password "secret1".
        Users.Account account = server.users.add(phone, "secret1");
        Context app = RuntimeEnvironment.getApplication();
        SharePreUtils.putString(app, KeyStore.UID, account.uid);
        // The session secret from a server login is stored under SECRET. Together with UID and
        // IS_LOGIN, this is the state the app reads as logged in.
        SharePreUtils.putString(app, KeyStore.SECRET, server.users.login(account));
        SharePreUtils.putBoolean(app, KeyStore.IS_LOGIN, true);
        return account;
    }

    /** The home screen as a logged-in user reaches it (launcher, splash), its first page of suits shown. */
    public HomeActivity home() throws Exception {
        login(server, "13900001234");
        // Allows 2000 ms of looper time per step, so timed hand-overs from the launcher screen
        // happen. The cast fails if the run ends elsewhere.
        HomeActivity home = (HomeActivity) AppRunner.start(AppRunner.launcherIntent(), 2000);
        // The feed loads over the network, so this waits until card 0 is bound.
        await(() -> card(home, 0) != null);
        return home;
    }

    /** The feed's card at this position as bound on screen, or null. */
    public static SuitViewHolder card(HomeActivity home, int position) {
        // Null while that position has no bound view holder, for example before layout or when it
        // is off screen.
        return (SuitViewHolder) ((RecyclerView) home.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
    }

    /** Runs the main looper until the condition holds: Retrofit answers on its own thread and posts its callback there. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // A zero step runs only tasks already due without moving the clock, enough for callbacks
        // posted from another thread.
        await(condition, Duration.ZERO);
    }

    /** As await, the clock following real time: for work that waits on it on other threads (Picasso's batches). */
    public static void awaitTimed(Callable<Boolean> condition) throws Exception {
        // Moves the clock 10 ms per round, next to the 10 ms sleep, so delayed main-thread tasks
        // fall due about as in real time.
        await(condition, Duration.ofMillis(10));
    }

    private static void await(Callable<Boolean> condition, Duration step) throws Exception {
        // Ten seconds of real time, after which the assertion fails with "timed out".
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // The sleep gives other threads time to do the work the condition waits for.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
    }

    /** A picture of one colour saved into file, as a camera or gallery app leaves one. */
    public static File picture(int rgb, int width, int height, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Forces full alpha; rgb is 0xRRGGBB, so 0xFF0000 becomes 0xFFFF0000.
        bitmap.eraseColor(0xFF000000 | rgb);
        save(bitmap, file);
        return file;
    }

    /** Saves the bitmap into file as a JPEG. */
    public static void save(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 is lossy, so decoded pixels may differ slightly from the colour
            // written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    public static void idle() {
        // Runs the tasks already due on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * The view must be a TextView, EditText included; text watchers run at once and nothing is
     * idled.
     */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view and lets the main looper run (the click's debounce is lifted there). */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the next activity the screen started. */
    public static String next(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Null if the screen started nothing. Each call takes one intent off the shadow's list.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the item of the bottom sheet on screen; returns the intent for a result it started. */
    public static IntentForResult sheetItem(Activity screen, int item) {
        // Assumes the latest dialog is the bottom sheet with that grid.
        GridView list = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        for (int i = 0; i < list.getCount(); i++) {
            // Clicks every position whose menu item has the id, passing no view.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == item) list.performItemClick(null, i, 0);
        }
        idle();
        // Null when the tap started nothing for a result.
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /** The update prompt on screen names this version, and its one button closes it. */
    public static void closeUpdatePrompt(int version) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("新版本 " + version + " 可以更新", shadowOf(prompt).getMessage().toString());
        // The positive button is the prompt's only button; it must close the prompt.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
    }

    /** The media store's scan of a file (its path the argument), answering with the file's Uri. */
    public static class MediaScan extends ContentProvider {
        /**
         * Answers every method the same way, reading the path argument as a file path and
         * returning its file Uri under EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        /**
         * Only call is answered. onCreate reports success, and the other operations return null or
         * 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }
}
