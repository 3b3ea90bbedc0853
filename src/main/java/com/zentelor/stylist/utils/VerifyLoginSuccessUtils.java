/*
 * Handles a successful login response. It takes uid and secret from the response headers, hands
 * them to the listener, then sends the stored REG_ID value in a user-info update through the API.
 * saveLoginInfo stores uid, secret and the login flag through the view, then shows a success
 * toast.
 */
package com.zentelor.stylist.utils;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.ui.login.OnVerifyLoginListener;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitCallback;

import retrofit.client.Header;
import retrofit.client.Response;

import static com.zentelor.stylist.utils.KeyStore.IS_LOGIN;
import static com.zentelor.stylist.utils.KeyStore.REG_ID;
import static com.zentelor.stylist.utils.KeyStore.SECRET;
import static com.zentelor.stylist.utils.KeyStore.UID;

public class VerifyLoginSuccessUtils {
    public static void onLoginResponse(BaseViewI baseViewI, Retrofit.Api api, Response response, OnVerifyLoginListener listener) {
        // A missing header yields null, which is still passed to the listener and the API.
        String uid = getHeaderValue(response, UID);
        String secret = getHeaderValue(response, SECRET);
        listener.onLoginVerified(uid, secret);
        String regId = baseViewI.loadString(REG_ID);
        api.modifyUserInfo(uid, null, regId, new RetrofitCallback<>(baseViewI));
    }

    public static void saveLoginInfo(BaseViewI baseViewI, String uid, String secret) {
        baseViewI.putString(UID, uid);
        baseViewI.putString(SECRET, secret);
        baseViewI.putBoolean(IS_LOGIN, true);

        baseViewI.showToast(baseViewI.getResString(R.string.login_success));
    }

    private static String getHeaderValue(Response response, String key) {
        String returnValue = null;
        // The loop does not stop at a match, so if a header repeats, the last value wins. Names
        // are compared case-sensitively.
        for (Header header : response.getHeaders()) {
            if (key.equals(header.getName())) {
                returnValue = header.getValue();
            }
        }
        return returnValue;
    }
}
