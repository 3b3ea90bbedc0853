/*
 * Eagerly created singleton that keeps a list of listeners and forwards each typed event with its
 * argument to all of them, synchronously and in registration order.
 */
package com.ut.mini.core.lifecycle.dispatch;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听事件分发 将app内的事件 分发到一些 监听器中
 */
public class EventDispatcher {
    private static EventDispatcher instance = new EventDispatcher();
    private List<DispatchListener> listeners = new LinkedList<DispatchListener>();

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void addListener(DispatchListener listener) {
        synchronized (this) {
            // Null and already registered listeners (by equals) are ignored, so each one is
            // notified once per event.
            if (null != listener && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void dispatch(int type, Object args) {
        synchronized (this) {
            if (listeners.size() > 0) {
                for (DispatchListener listener : listeners) {
                    listener.onEvent(type, args);
                }
            }
        }
    }
}
