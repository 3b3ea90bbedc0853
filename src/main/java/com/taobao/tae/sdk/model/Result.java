/*
 * Bridge reply with code, message and optional data; result() fills code and message from a
 * ResultCode and leaves data null.
 */
package com.taobao.tae.sdk.model;

import com.taobao.tae.sdk.constant.ResultCode;

/**
 * A reply to a web page's bridge call, sent to the page as JSON.
 */
public class Result<T> {

    public int code;

    public String message;

    public T data;

    public static <T> Result<T> result(ResultCode rc) {
        Result<T> result = new Result<T>();
        result.code = rc.code;
        result.message = rc.message;
        return result;
    }
}
