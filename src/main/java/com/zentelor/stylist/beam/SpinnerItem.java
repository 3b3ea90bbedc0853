/*
 * Immutable spinner entry pairing a stored id with a display name.
 */
package com.zentelor.stylist.beam;

/**
 * A spinner entry: the id stored for it and the name shown.
 */
public class SpinnerItem {
    private final int id;
    private final String name;

    public SpinnerItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the name, which is what an ArrayAdapter shows for each entry.
     */
    @Override
    public String toString() {
        return name;
    }
}
