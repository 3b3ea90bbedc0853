/*
 * Decodes the source image sampled to the display's pixel size, passes it through
 * BitmapUtils.rotateBitmap and shows it in CropView. CropView fits the bitmap inside the view and
 * centres the largest 2:3 frame that fits the image. Drags move the frame but never past the
 * image's edges. On confirmation, crop maps the frame back into bitmap pixels; the piece is scaled
 * to 600 by 900 and written as JPEG at quality 90 into the finish file, creating its parent
 * folders first.
 */
package com.zentelor.stylist.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.zentelor.stylist.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the image behind the CLIP_IMAGE_FILE Uri into the CLIP_IMAGE_FINISH_FILE file: the user
 * drags a 2:3 frame over the photo and confirms with "完成"; the result is RESULT_OK. An image
 * that can't be read ends the screen with RESULT_CANCELED and writes nothing.
 */
public class CropImageActivity extends ActionBarActivity {
    /**
     * Menu item id for the done action; any other id goes to the default handler.
     */
    private static final int MENU_DONE = 1;
    /**
     * The output size fixes the 2:3 aspect that CropView's frame also uses, so scaling the crop
     * keeps its proportions up to rounding.
     */
    private static final int OUTPUT_WIDTH = 600;
    private static final int OUTPUT_HEIGHT = 900;

    private CropView cropView;
    /**
     * Target file taken from the intent; saving writes into it and creates its parent folder.
     */
    private File finishFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("裁剪图片");
        Uri source = getIntent().getParcelableExtra("CLIP_IMAGE_FILE");
        finishFile = (File) getIntent().getSerializableExtra("CLIP_IMAGE_FINISH_FILE");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Sampling to the display size keeps a large photo's memory use close to what the screen
        // can show.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(this, source, metrics.widthPixels, metrics.heightPixels);
        if (bitmap == null) {
            Toast.makeText(getApplicationContext(), "图片读取失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            // Returning here stops onCreate before any content view or CropView exists.
            return;
        }
        cropView = new CropView(this, BitmapUtils.rotateBitmap(this, source, bitmap));
        setContentView(cropView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps the action in the bar rather than in the overflow menu.
        menu.add(Menu.NONE, MENU_DONE, Menu.NONE, "完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_DONE) {
            return super.onOptionsItemSelected(item);
        }
        // Rescales whatever the frame covered, for example a 400 by 600 pixel piece, up or down to
        // exactly 600 by 900.
        Bitmap cropped = Bitmap.createScaledBitmap(cropView.crop(), OUTPUT_WIDTH, OUTPUT_HEIGHT, true);
        try {
            // The result of mkdirs isn't checked; a folder that couldn't be made shows up as an
            // IOException from the stream.
            finishFile.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(finishFile);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // RESULT_OK is set only after close has returned without an IOException.
            setResult(RESULT_OK);
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        // finish runs on both outcomes, so the caller always receives a result code.
        finish();
        return true;
    }

    /**
     * Shows the bitmap fitted into the view, with a movable frame of the output's aspect.
     */
    static class CropView extends View {
        /**
         * Full-resolution source for both drawing and cropping; the view never changes it.
         */
        private final Bitmap bitmap;
        /**
         * Where the bitmap sits in view coordinates; recomputed on every size change.
         */
        private final RectF imageRect = new RectF();
        /**
         * The crop frame in view coordinates; moves keep it inside imageRect.
         */
        private final RectF frame = new RectF();
        private final Paint shade = new Paint();
        private final Paint border = new Paint();
        /**
         * Previous touch position, so each move shifts the frame by the change since the last
         * event.
         */
        private float lastX;
        private float lastY;

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            setBackgroundColor(Color.BLACK);
            // ARGB colour with alpha 0x99, about 60 percent opaque black, which dims everything
            // outside the frame.
            shade.setColor(0x99000000);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(3);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Fit-centre scale: the smaller ratio makes the whole image fit. For example, a 1000
            // by 2000 bitmap in a 1080 by 1600 view gets min(1.08, 0.8) = 0.8 and is shown as 800
            // by 1600 with its left edge at 140.
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float iw = bitmap.getWidth() * scale;
            float ih = bitmap.getHeight() * scale;
            imageRect.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            // Widest 2:3 frame inside the image: for that 800 by 1600 image, ih*600/900 is about
            // 1066, so fw is 800 and fh is 1200, centred on the image.
            float fw = Math.min(iw, ih * OUTPUT_WIDTH / OUTPUT_HEIGHT);
            float fh = fw * OUTPUT_HEIGHT / OUTPUT_WIDTH;
            frame.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2,
                    imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
            // Four strips cover the view outside the frame without overlapping: above it, below
            // it, then left and right between its top and bottom.
            canvas.drawRect(0, 0, getWidth(), frame.top, shade);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
            canvas.drawRect(frame, border);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only moves shift the frame; a down event just records the start point, so a new
            // touch doesn't make the frame jump to the finger.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The delta is clamped so the frame stays inside the image: with 10 px of image
                // left of the frame, a -25 px drag moves it only -10.
                float dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, event.getX() - lastX));
                float dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, event.getY() - lastY));
                frame.offset(dx, dy);
                invalidate();
            }
            lastX = event.getX();
            lastY = event.getY();
            // Returning true claims the gesture, so the following move events keep arriving here.
            return true;
        }

        /** The part of the bitmap under the frame. */
        Bitmap crop() {
            // Bitmap pixels per view pixel; the same factor works vertically because the fit keeps
            // the bitmap's aspect.
            float scale = bitmap.getWidth() / imageRect.width();
            // The casts truncate, so each edge can lose up to one pixel.
            Rect area = new Rect((int) ((frame.left - imageRect.left) * scale), (int) ((frame.top - imageRect.top) * scale),
                    (int) ((frame.right - imageRect.left) * scale), (int) ((frame.bottom - imageRect.top) * scale));
            // Clips any overshoot from the scaling so createBitmap stays within the bitmap's
            // bounds.
            area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            return Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
        }
    }
}
