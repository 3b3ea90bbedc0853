/*
 * Receives a dispatched event as an integer type plus an untyped argument that the listener must
 * cast.
 */
package com.ut.mini.core.lifecycle.dispatch;

public interface DispatchListener {

    void onEvent(int type, Object args);
}
