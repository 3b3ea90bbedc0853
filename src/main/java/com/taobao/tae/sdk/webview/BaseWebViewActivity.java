/*
 * Builds its single TaeWebView in onCreate from the intent extras and destroys it in onDestroy;
 * subclasses reach it through taeWebView.
 */
package com.taobao.tae.sdk.webview;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen that is one web view: it shows the extra "title" and loads the extra "url".
 */
public class BaseWebViewActivity extends Activity {

    protected TaeWebView taeWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        taeWebView = new TaeWebView(this);
        setContentView(taeWebView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            taeWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the web view created in onCreate before the activity's own teardown.
        taeWebView.destroy();
        super.onDestroy();
    }
}
