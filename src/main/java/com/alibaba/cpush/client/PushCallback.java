package com.alibaba.cpush.client;

/** The application's callback that offline channel tasks report to. */
public interface PushCallback {
}
