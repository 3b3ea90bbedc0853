package com.taobao.tae.sdk.webview;

/**
 * UI options an app may pass with a page; the SDK's pages read none yet.
 */
public class TaeWebViewUiSettings {
}
