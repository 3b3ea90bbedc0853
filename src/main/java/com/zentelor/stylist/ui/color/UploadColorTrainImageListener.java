/*
 * Receives the uploaded photo's URL together with the colour values that were passed to
 * FileUpload.
 */
package com.zentelor.stylist.ui.color;

/**
 * Hears that the colour test's photo was uploaded, with the colours picked for it.
 */
public interface UploadColorTrainImageListener {
    void onImageUploaded(String url, Integer jacket, Integer bottoms, Integer pack, Integer shoes, Integer coat);
}
