/*
 * Creates one shared parser lazily under a class lock and reads a trimmed decimal string as a
 * long. Null, non-numeric, overflowing, zero or negative input returns null: " 42" gives 42, while
 * "0" and "-5" give null.
 */
package com.taobao.tae.sdk;

/**
 * Turns the item code an app passes into Taobao's numeric item id.
 */
public class ItemIdParser {

    private static ItemIdParser instance;

    public static synchronized ItemIdParser getInstance() {
        if (instance == null) {
            instance = new ItemIdParser();
        }
        return instance;
    }

    /**
     * The positive number the code holds, or null when it holds none.
     */
    public Long parseItemId(String itemCode) {
        if (itemCode == null) {
            return null;
        }
        try {
            long id = Long.parseLong(itemCode.trim());
            return id > 0 ? id : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
