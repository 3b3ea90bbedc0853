package com.taobao.tae.sdk.callback;

/**
 * Type of CallbackContext.cartProcessCallback; cart results reach the trade callback instead.
 */
public interface CartProcessCallback {
}
