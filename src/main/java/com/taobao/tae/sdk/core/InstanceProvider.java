/*
 * Creates one instance per class through its public no-argument constructor and caches it by class
 * name, so later calls return the same object.
 */
package com.taobao.tae.sdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstanceProvider implements ObjectFactory {

    private Map<String, Object> cache;

    public InstanceProvider() {
        cache = new ConcurrentHashMap<String, Object>();
    }

    @Override
    public final <T> T getOrCreate(Class<T> clazz) {
        String name = clazz.getName();
        Object instance = cache.get(name);
        if (instance != null) {
            return clazz.cast(instance);
        }

        try {
            T obj = clazz.getConstructor().newInstance();
            cache.put(name, obj);
            return obj;
        } catch (Exception e) {
            // no usable public no-arg constructor: fall through to null
        }
        // A class without such a constructor, or whose constructor throws, yields null and nothing
        // is cached.
        return null;
    }
}
