/*
 * Static wrappers around one shared Gson instance; UserSession and TradeService map gateway
 * replies onto model classes through fromJson.
 */
package com.taobao.tae.sdk.util2;

import com.google.gson.Gson;

/**
 * JSON for the SDK's models (public fields), through Gson.
 */
public final class JsonConverter {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
