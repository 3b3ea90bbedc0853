package com.taobao.tae.sdk;

import com.taobao.tae.sdk.constant.ResultCode;

/**
 * An SDK failure that carries a ResultCode value; unchecked, so HTTP helpers throw it without a
 * throws clause.
 */
public class TaeException extends RuntimeException {

    public final int code;

    public TaeException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * The code of a TaeException, or SYSTEM_EXCEPTION for any other failure.
     */
    public static int codeOf(Throwable e) {
        return e instanceof TaeException ? ((TaeException) e).code : ResultCode.SYSTEM_EXCEPTION.code;
    }
}
