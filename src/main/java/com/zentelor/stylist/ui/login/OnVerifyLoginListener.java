package com.zentelor.stylist.ui.login;

/**
 * Callback pair: a start notice, then the entered email and password.
 */
public interface OnVerifyLoginListener {
    void onVerifyStarted();

    void onVerifyCredentials(String email, String password);
}
