/*
 * Routes work between Android's main looper and one cached thread pool shared by all callers.
 * postFailure logs a background failure and delivers it to the callback on the main thread.
 */
package com.taobao.tae.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.tae.sdk.callback.FailureCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.util2.SdkLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's threads: callbacks run on the main looper, network work on a background pool. The
 * application context is set by TaeSDK.asyncInit.
 */
public final class MainThreadExecutor {

    public static Context context;

    private static final ExecutorService background = Executors.newCachedThreadPool();

    /**
     * Runs at once when already on the main thread, else posts to it.
     */
    public static void execute(Runnable runnable) {
        // Running inline on the main thread keeps order with the caller's own work there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /**
     * Always posts, so the runnable runs after the current main-thread work.
     */
    public static void post(Runnable runnable) {
        // Each call makes a new Handler bound to the main looper, so this works from any thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void background(Runnable runnable) {
        background.execute(runnable);
    }

    /**
     * Posts a failed background call to the callback: a TaeException's code, else SYSTEM_EXCEPTION.
     */
    static void postFailure(final FailureCallback callback, final Exception e) {
        SdkLog.logException(e);
        // A TaeException keeps its own code, and any other exception maps to the system code; code
        // and exception are captured before posting.
        final int code = e instanceof TaeException ? ((TaeException) e).code : ResultCode.SYSTEM_EXCEPTION.code;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, e.getMessage());
            }
        });
    }
}
