package com.zentelor.stylist.ui.data;

/**
 * Implemented by views that put an uploaded image URL into the slot at an index.
 */
public interface DataModifyImageViewI {
    void updateImage(String url, int index);
}
