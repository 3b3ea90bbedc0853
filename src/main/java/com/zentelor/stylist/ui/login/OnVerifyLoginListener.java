package com.zentelor.stylist.ui.login;

/**
 * Outcome of a login-like request: refused or failed, or accepted with the uid and secret the
 * server answered.
 */
public interface OnVerifyLoginListener {
    void onLoginFailed();

    void onLoginVerified(String uid, String secret);
}
