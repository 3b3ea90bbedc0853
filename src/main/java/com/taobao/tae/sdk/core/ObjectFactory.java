/*
 * Contract for returning a shared instance of a class, creating it when none exists yet.
 */
package com.taobao.tae.sdk.core;

public interface ObjectFactory {

    <T> T getOrCreate(Class<T> clazz);
}
