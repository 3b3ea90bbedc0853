/*
 * Validates phone, verification code and password input in a fixed order. It stops at the first
 * failure and reports its cause through one listener callback. The && chains mean later fields are
 * neither checked nor reported once one fails. A phone must be 11 digits: 1, then 3, 4, 5, 7 or 8,
 * then nine more digits. A password must be 6 to 20 characters, and a verification code only has
 * to be non-empty.
 */
package com.zentelor.stylist.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class PhoneVerifyCodePasswordChecker {

    /**
     * Each check call triggers at most one of these callbacks, and none when the input passes.
     */
    public interface OnPhonePasswordCheckListener {
        void onPhoneEmpty();

        void onPhoneInvalid();

        void onPasswordEmpty();

        void onPasswordInvalid();
    }

    public interface OnPhoneVerifyCodePasswordCheckListener extends OnPhonePasswordCheckListener {
        void onVerifyCodeEmpty();
    }

    @Inject
    public PhoneVerifyCodePasswordChecker() {
    }

    public boolean checkPhoneAndPassword(String phoneNumber, String password, OnPhonePasswordCheckListener listener) {
        return checkPhone(phoneNumber, listener) && checkPassword(password, listener);
    }

    /**
     * Checks in this order: phone, code, password. For example, a valid phone with an empty code
     * and an empty password yields only onVerifyCodeEmpty.
     */
    public boolean checkPhonePasswordAndVerifyCode(String phoneNumber, String verifyCode, String password, OnPhoneVerifyCodePasswordCheckListener listener) {
        return checkPhone(phoneNumber, listener)
                && checkVerifyCode(verifyCode, listener)
                && checkPassword(password, listener);
    }

    private boolean checkVerifyCode(String verifyCode, OnPhoneVerifyCodePasswordCheckListener listener) {
        boolean isValid = true;
        if (TextUtils.isEmpty(verifyCode)) {
            isValid = false;
            listener.onVerifyCodeEmpty();
        }
        return isValid;
    }

    public boolean checkPhone(String phoneNumber, OnPhonePasswordCheckListener listener) {
        boolean isValid = true;
        // TextUtils.isEmpty treats null and "" as empty, so null never reaches the regex.
        if (TextUtils.isEmpty(phoneNumber)) {
            isValid = false;
            listener.onPhoneEmpty();
        } else if (!isValidPhoneNumber(phoneNumber)) {
            isValid = false;
            listener.onPhoneInvalid();
        }
        return isValid;
    }

    private boolean checkPassword(String password, OnPhonePasswordCheckListener listener) {
        boolean isValid = true;
        if (TextUtils.isEmpty(password)) {
            isValid = false;
            listener.onPasswordEmpty();
        } else if (!isValidPasswordLength(password)) {
            isValid = false;
            listener.onPasswordInvalid();
        }
        return isValid;
    }

    private boolean isValidPasswordLength(String password) {
        // Both bounds are inclusive and count chars: six characters pass, 21 fail.
        return password.length() >= 6 && password.length() <= 20;
    }

    private boolean isValidPhoneNumber(String phoneNumber) {
        // matches() needs the whole string to fit: "13812345678" passes, "12812345678" fails on
        // its second digit, and a 12-digit number fails on length.
        Pattern pattern = Pattern.compile("^1(3|5|7|8|4)" + "\\d{9}");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }
}
