/*
 * Runnable that toasts a message using the context stored at init; the string is first tried as a
 * resource name and shown as literal text when no resource matches.
 */
package com.taobao.tae.sdk.util2;

import android.widget.Toast;

import com.taobao.tae.sdk.MainThreadExecutor;

/**
 * Shows a message; a string resource name shows that string's text.
 */
final class MessageTask implements Runnable {

    private final String message;

    MessageTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        String text = ResourceUtil.getStringResource(message);
        Toast.makeText(MainThreadExecutor.context, text != null ? text : message, Toast.LENGTH_LONG).show();
    }
}
