/*
 * Loads a picture given by URI into a Bitmap scaled down towards a requested size, and can turn it
 * upright. For content URIs, the file path and orientation come from the media store row; other
 * URIs are treated as file paths, and orientation is read from EXIF tags. decodeSampledBitmap
 * decodes twice: first for bounds only, then with a power-of-two sample size from
 * calculateInSampleSize. rotateBitmap looks up the rotation itself and returns a rotated copy of
 * the bitmap it is given.
 */
package com.zentelor.stylist.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;

import ru.noties.debug.Debug;

public class BitmapUtils {
    public static Bitmap decodeSampledBitmap(Activity activity, Uri uri, int reqWidth, int reqHeight) {
        String[] filePathColumn;
        String imgPath;

        if ("content".equals(uri.getScheme())) {
            filePathColumn = new String[1];
            filePathColumn[0] = MediaStore.Images.Media.DATA;
            // A null projection returns every column, so the DATA column is found by name below.
            Cursor cursor = activity.managedQuery(uri, null, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // Without a path column imgPath stays null and decodeFile returns null.
            imgPath = columnIndex < 0 ? null : cursor.getString(columnIndex);
            cursor.close();
        } else {
            imgPath = uri.getPath();
        }

        Debug.d(imgPath);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode returns no bitmap but fills outWidth and outHeight, which the
        // sample size needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        // The same options carry inSampleSize into the real decode, which now produces pixels.
        return BitmapFactory.decodeFile(imgPath, options);// 把图片读入内存中
    }

    /**
     * Doubles the sample while both halved dimensions, divided by it, still exceed the request, so
     * the decoded image stays larger than requested. For 4000x3000 with a request of 800x600:
     * halves 2000/1500; 1 passes, 2 passes (1000>800, 750>600), 4 fails (375<=600), giving 2, i.e.
     * 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Returns 1, meaning no downsampling, when the image already fits on both sides.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    /**
     * Returns 0, 90, 180 or 270 degrees. Any lookup failure leaves 0, so callers get an unrotated
     * result rather than an exception.
     */
    public static int getExifRotation(Activity activity, Uri uri) {
        int rotation = 0;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                String[] filePathColumn;
                String imgPath = null;
                String[] orientationColumn = {MediaStore.Images.Media.ORIENTATION};
                cursor = activity.managedQuery(uri, null, null, null, null);
                // Throws IllegalArgumentException when the row has no orientation column; the
                // catch below then leaves rotation at 0.
                int orientationColumnIndex = cursor.getColumnIndexOrThrow(orientationColumn[0]);
                cursor.moveToFirst();
                filePathColumn = new String[1];
                filePathColumn[0] = MediaStore.Images.Media.DATA;
                int pathColumnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // The path is only logged here; rotation comes from the ORIENTATION column.
                imgPath = pathColumnIndex < 0 ? null : cursor.getString(pathColumnIndex);
                Debug.d(imgPath);
                rotation = cursor.getInt(orientationColumnIndex);
                if (cursor != null) {
                    cursor.close();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            try {
                ExifInterface exif = new ExifInterface(uri.getPath());
                // UNDEFINED is the default, so a missing tag, and flip or transpose values, fall
                // through every branch and leave 0.
                int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotation = 90;
                } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotation = 270;
                } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotation = 180;
                } else if (exifOrientation == ExifInterface.ORIENTATION_NORMAL) {
                    rotation = 0;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.d("rotateBitmap", "exifOrientation = " + rotation);
        }
        return rotation;
    }

    public static Bitmap rotateBitmap(Activity activity, Uri uri, Bitmap source) {
        Matrix matrix = new Matrix();
        int rotation = getExifRotation(activity, uri);
        // A rotation of 0 gives an identity matrix; 90 or 270 swaps width and height in the
        // result.
        matrix.postRotate(rotation);
        // The last argument false turns off bilinear filtering during the transform.
        return Bitmap.createBitmap(source, 0, 0,
                source.getWidth(), source.getHeight(), matrix, false);
    }
}
