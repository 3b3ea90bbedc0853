/*
 * Each constant pairs a numeric code with its message; Result.result and FailureCallbackTask copy
 * both out unchanged, and LoginUrlHandler passes the code as an activity result.
 */
package com.taobao.tae.sdk.constant;

/**
 * Outcome codes handed to callbacks and used as activity result codes, so none is 0
 * (RESULT_CANCELED) or -1 (RESULT_OK).
 */
public enum ResultCode {

    SUCCESS(100, "success"),
    USER_CANCEL(101, "user cancel"),
    ILLEGAL_PARAM(102, "illegal param"),
    SYSTEM_EXCEPTION(103, "system exception"),
    HTTP_REQUEST_EXCEPTION(104, "http request exception"),
    QUERY_ORDER_RESULT_EXCEPTION(105, "query order result exception");

    public final int code;

    public final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
