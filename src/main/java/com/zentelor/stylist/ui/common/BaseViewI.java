/*
 * Lets presenters and callbacks such as RetrofitCallback drive a screen without depending on an
 * Activity type; BaseActivity implements every method.
 */
package com.zentelor.stylist.ui.common;

/**
 * What presenters and callbacks need from a screen: messages, the waiting indicator and the
 * stored settings (the default SharedPreferences, the same store SharePreUtils uses).
 */
public interface BaseViewI {
    void showToast(String message);

    String getResString(int resId);

    void showWaiting();

    void hideWaiting();

    String loadString(String key);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);
}
