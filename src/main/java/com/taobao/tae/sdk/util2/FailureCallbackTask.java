/*
 * Runnable that reports a ResultCode to a FailureCallback when run, so the report can be posted to
 * another thread; a null callback makes it do nothing.
 */
package com.taobao.tae.sdk.util2;

import com.taobao.tae.sdk.callback.FailureCallback;
import com.taobao.tae.sdk.constant.ResultCode;

final class FailureCallbackTask implements Runnable {

    private final FailureCallback callback;

    private final ResultCode code;

    FailureCallbackTask(FailureCallback callback, ResultCode code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onFailure(code.code, code.message);
        }
    }
}
