/*
 * Unchecked exception pairing a numeric ResultCode code with its message; callers read the public
 * code field to report the failure.
 */
package com.taobao.tae.sdk;

/**
 * An SDK failure that carries a ResultCode's code; unchecked, so HTTP helpers throw it without a
 * throws clause.
 */
public class TaeException extends RuntimeException {

    public final int code;

    public TaeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
