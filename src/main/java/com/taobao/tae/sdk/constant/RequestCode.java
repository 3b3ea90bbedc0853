/*
 * Distinct request codes let an onActivityResult handler tell the H5 login, Taobao app, trade page
 * and pay app results apart.
 */
package com.taobao.tae.sdk.constant;

/**
 * Request codes of the activities the SDK starts for a result; below 0x10000, as a
 * FragmentActivity host requires.
 */
public final class RequestCode {

    public static final int OPEN_H5_LOGIN = 20001;
    public static final int OPEN_TAOBAO = 20002;
    public static final int OPEN_H5_TRADE = 20003;
    public static final int OPEN_PAY = 20004;

    private RequestCode() {
    }
}
