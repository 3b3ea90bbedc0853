package com.zentelor.stylist.ui.data;

/**
 * Implemented by views that update an image from a path and an extra int.
 */
public interface DataModifyImageViewI {
    void updateImage(String path, int extra);
}
