/*
 * Base class for SDK tests. Before each test it starts a local TaeServer and points the SDK at it
 * through the tae.server system property. It then waits for asyncInit to succeed and builds a
 * started Activity. After each test it stops the server. Callbacks from init and from the shared
 * trade callback append strings to calls, which tests compare in order.
 */
package com.taobao.tae.sdk;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.model.TradeResult;
import com.zentelor.stylist.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.tae.TaeServer;

/** Starts the TAE stand-in server, initialises the SDK against it, and records callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class TaeTestCase {

    protected TaeServer server;
    protected Activity activity;
    /**
     * Starts every test empty, because startServer removes the init entry.
     */
    protected final List<String> calls = new ArrayList<String>();
    protected final TradeProcessCallback trade = new TradeProcessCallback() {
        // Records a payment as "paid" plus the item ids, and a failure as the code, a space and
        // the message, which are the forms tests assert against.
        public void onPaySuccess(TradeResult result) { calls.add("paid " + result.paidItemIds); }
        public void onFailure(int code, String message) { calls.add(code + " " + message); }
    };

    @Before
    public void startServer() throws Exception {
        server = new TaeServer(0);
        // Set before asyncInit so that initialisation uses this server's URL for its endpoints.
        System.setProperty("tae.server", server.url());
        TaeSDK.asyncInit(RuntimeEnvironment.getApplication(), new InitResultCallback() {
            public void onSuccess() { calls.add("init"); }
            public void onFailure(int code, String message) { calls.add(code + " " + message); }
        });
        // Init answers asynchronously, so the test waits until a callback lands. remove("init")
        // both checks success and empties calls, and the assertion message shows whatever arrived
        // instead.
        await(() -> !calls.isEmpty());
        assertTrue(calls.toString(), calls.remove("init"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void await(Callable<Boolean> condition) throws Exception {
        StandIns.await(condition);
    }

    /**
     * Used where a result is posted to the main looper with no condition to wait on, as in the
     * illegal-parameter tests.
     */
    public static void idle() {
        StandIns.idle();
    }
}
