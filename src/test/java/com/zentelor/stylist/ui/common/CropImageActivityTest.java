/*
 * Tests CropImageActivity, which reads a source Uri from CLIP_IMAGE_FILE and writes the crop to
 * the File given in CLIP_IMAGE_FINISH_FILE. The source photo is a striped PNG, so the position of
 * the crop can be read back from pixel colours. On success the test drags the frame, picks menu
 * item 1, and expects RESULT_OK and a 600 by 900 output. On failure, a missing file or a gallery
 * row without a path, the screen must finish cancelled, with no output file.
 */
package com.zentelor.stylist.ui.common;

import static com.zentelor.stylist.StandIns.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The crop screen: the frame the user drags over the photo, written into the given file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();
    /**
     * The output sits in a crop subfolder of the cache, and the failure test checks that it never
     * appears.
     */
    private final File cropped = new File(cache, "crop/out.jpeg");

    @Test
    public void theDraggedFrameIsWrittenToTheGivenFile() throws Exception {
        // A square photo in three stripes: red, green, blue from left to right.
        Bitmap photo = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        // x / 200 picks the stripe: x from 0 to 199 is red, 200 to 399 is green and 400 to 599 is
        // blue.
        for (int x = 0; x < 600; x++) for (int y = 0; y < 600; y++) photo.setPixel(x, y, new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF}[x / 200]);
        File source = new File(cache, "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // Lossless PNG at quality 100, so the stripe colours in the source are exact.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity screen = start(Uri.fromFile(source));

        // The 2:3 frame starts in the middle (its right edge on blue); a drag far left puts it on red and green.
        View frame = screen.findViewById(android.R.id.content);
        touch(frame, MotionEvent.ACTION_DOWN, 200);
        // Moving to x = -2000 goes far past the left edge, so the frame ends up pressed against it
        // wherever it started.
        touch(frame, MotionEvent.ACTION_MOVE, -2000);
        // Menu item id 1 is the screen's confirm action; it finishes with the crop written.
        shadowOf(screen).clickMenuItem(1);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap result = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(600, result.getWidth());
        // 600 by 900 is the 2:3 ratio of the frame.
        assertEquals(900, result.getHeight());
        // The mask drops alpha and the low four bits of each channel, so near matches pass. x = 20
        // is near the left edge and reads red, x = 580 near the right reads green, so the frame no
        // longer reaches the blue stripe.
        assertEquals(0xF00000, result.getPixel(20, 450) & 0xF0F0F0);
        assertEquals(0x00F000, result.getPixel(580, 450) & 0xF0F0F0);
    }

    @Test
    public void aMissingPhotoEndsTheScreenWithoutAFile() {
        CropImageActivity screen = start(Uri.fromFile(new File(cache, "gone.jpg")));
        // toast() returns the latest toast text: the screen reports the unreadable photo before it
        // finishes.
        assertEquals("图片读取失败", toast());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // The output file was never created.
        assertFalse(cropped.exists());

        // A gallery that gives no file path for its picture: read as missing, not a crash.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        CropImageActivity fromGallery = start(Uri.parse("content://gallery/1"));
        assertTrue(fromGallery.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fromGallery).getResultCode());
    }

    /** A gallery app's pictures, by name only. */
    public static class Gallery extends ContentProvider {
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME});
            cursor.addRow(new Object[]{"1.jpg"});
            return cursor;
        }

        /**
         * The remaining overrides exist only because ContentProvider requires them; the screen
         * only queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    private CropImageActivity start(Uri source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("CLIP_IMAGE_FILE", source).putExtra("CLIP_IMAGE_FINISH_FILE", cropped);
        return Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
    }

    private static void touch(View view, int action, float x) {
        // Down time 0, the event time now, y fixed at 300 and meta state 0, so only the horizontal
        // position changes between events.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 300, 0));
    }
}
