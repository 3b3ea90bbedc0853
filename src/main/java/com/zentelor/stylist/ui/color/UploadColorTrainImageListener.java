package com.zentelor.stylist.ui.color;

/**
 * Hears that the colour test's photo was uploaded, with the colours picked for it.
 */
public interface UploadColorTrainImageListener {
    void onImageUploaded(String url, Integer background, Integer left, Integer dress, Integer right, Integer face);
}
