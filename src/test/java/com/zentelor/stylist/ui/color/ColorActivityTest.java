/*
 * Tests the colour test screens with photos made of upright colour stripes. The first test goes
 * from Home's menu through the gallery chooser and the app's crop screen to ColorActivity. The
 * others cover the guide shown once, adding, flipping, dragging and deleting tags, and the next
 * button. Picked colours are compared channel by channel within a tolerance, because scaling and
 * compression shift them.
 */
package com.zentelor.stylist.ui.color;

import static com.zentelor.stylist.StandIns.click;
import static com.zentelor.stylist.StandIns.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.zentelor.picker.ColorPickerLayout;
import com.zentelor.picker.ColorPickerView;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.ui.common.CropImageActivity;
import com.zentelor.stylist.ui.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The colour test's photo and picking: entry from Home, the one-time guide, the tags, "next". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorActivityTest {
    /**
     * Opaque ARGB colours used to paint the stripes and as expected values in assertNear.
     */
    static final int RED = 0xFFC62828, BLUE = 0xFF1565C0, GREEN = 0xFF2E7D32;

    /**
     * The rule supplies the Home screen used by the first test and the toast, click, idle and next
     * helpers.
     */
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void homesActionCropsAGalleryPhotoForTheTest() throws Exception {
        HomeActivity home = standIns.home();
        Intent gallery = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Registering a ResolveInfo makes the package manager report an app for the gallery pick
        // intent.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(gallery, new ResolveInfo());
        shadowOf(home).clickMenuItem(R.id.color);
        // The sheet item starts a chooser, and the real pick intent is wrapped in its
        // EXTRA_INTENT.
        IntentForResult chooser = StandIns.sheetItem(home, R.id.album);
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The striped file's Uri is handed back as the gallery's answer, which leads Home to start
        // the crop screen for a result.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(GREEN))));

        // The app's own crop screen, its frame taken as it opens.
        IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(cropScreen).clickMenuItem(1);
        // The crop screen's result code and intent are fed back to Home as if the crop screen had
        // returned to it.
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        Intent test = shadowOf(home).getNextStartedActivity();
        assertEquals(ColorActivity.class.getName(), test.getComponent().getClassName());
        ColorActivity screen = Robolectric.buildActivity(ColorActivity.class, test).setup().get();
        // The photo is one green stripe, so any point on the picker should sample green.
        assertNear(GREEN, picker(screen).getPixelColor(160, 140));
    }

    @Test
    public void theGuideShowsOnceAndATapOnItsCoverClosesIt() throws Exception {
        Intent intent = intent(photo(RED));
        // The first ColorActivity for this photo starts the guide as its next activity.
        Intent guide = shadowOf(Robolectric.buildActivity(ColorActivity.class, intent).setup().get()).getNextStartedActivity();
        ColorGuideActivity shown = Robolectric.buildActivity(ColorGuideActivity.class, guide).setup().get();
        click(shown, R.id.cover);
        assertTrue(shown.isFinishing());
        // A second ColorActivity for the same intent starts nothing, which shows the guide appears
        // only once.
        assertNull(StandIns.next(Robolectric.buildActivity(ColorActivity.class, intent).setup().get()));
    }

    @Test
    public void aTagSamplesThePhotoUnderItsPointerFlipsOnALongPressAndATapDeletesIt() throws Exception {
        // Three stripes over 600 pixels make each one 200 pixels wide; as the asserts below show,
        // in the picker's 320-wide view they fall at 0–107 red, 107–213 blue and 213–320 green.
        ColorActivity screen = Robolectric.buildActivity(ColorActivity.class, intent(photo(RED, BLUE, GREEN))).setup().get();
        ColorPickerLayout picker = picker(screen);
        List<String> added = new ArrayList<>();
        picker.setAddTagListener(() -> added.add("tag"));
        touch(picker, MotionEvent.ACTION_DOWN, 20, 20);
        touch(picker, MotionEvent.ACTION_UP, 20, 20);
        // A tap on the empty photo calls the add-tag listener once and samples the colour under
        // it.
        assertEquals(1, added.size());
        assertNear(RED, picker.getPixelColor(20, 20));

        // A new jacket tag stands at 45 % by 40 % of the photo, its pointer (left edge) on the blue stripe.
        click(screen, R.id.jacket);
        ColorPickerView tag = (ColorPickerView) picker.getChildAt(0);
        assertEquals(Arrays.asList(144, 115), Arrays.asList(tag.getLeft(), tag.getTop()));
        assertNear(BLUE, picker.getColorAt(0));
        assertNear(BLUE, fill(tag));
        // The stored position is a fraction of the 320-wide view: (144 + 25) / 320 ≈ 0.528.
        assertEquals((144 + 25) / 320f, picker.getTags().get(0).x, 0.01);

        // Held: the tag turns round its pointer, which now is its right edge.
        touch(picker, MotionEvent.ACTION_DOWN, 199, 150);
        // Holding for 600 ms of looper time goes past Android's default long-press timeout before
        // the finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(picker, MotionEvent.ACTION_UP, 199, 150);
        idle();
        // The child is read again after the flip, so the asserts check the view that is now in the
        // layout.
        tag = (ColorPickerView) picker.getChildAt(0);
        assertFalse(tag.isRight());
        // After the flip the pointer is the tag's right edge, which stays at x = 144, still on the
        // blue stripe.
        assertEquals(144, tag.getRight());
        assertNear(BLUE, picker.getColorAt(0));

        // Dragged onto the green stripe, it takes the colour there.
        touch(picker, MotionEvent.ACTION_DOWN, 89, 150);
        // Worked number: the finger moves from 89 to 260, which is 171 pixels, so the right edge
        // moves from 144 to 144 + 171 = 315, inside the green stripe.
        touch(picker, MotionEvent.ACTION_MOVE, 200, 150);
        touch(picker, MotionEvent.ACTION_MOVE, 260, 150);
        touch(picker, MotionEvent.ACTION_UP, 260, 150);
        idle();
        assertEquals(315, tag.getRight());
        assertNear(GREEN, picker.getColorAt(0));
        assertNear(GREEN, fill(tag));

        // A short tap asks, and yes removes the tag and its colour.
        touch(picker, MotionEvent.ACTION_DOWN, 260, 150);
        touch(picker, MotionEvent.ACTION_UP, 260, 150);
        // A short tap on the tag, without a long press or a move, brings up the delete question
        // instead of flipping or dragging.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除？", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, picker.getChildCount());
        // Deleting removes both the tag view and its colour slot, so slot 0 reads null.
        assertNull(picker.getColorAt(0));
    }

    @Test
    public void nextNeedsAColourAndHandsThePickedOnesToTheEvaluation() throws Exception {
        File photo = photo(BLUE);
        ColorActivity screen = Robolectric.buildActivity(ColorActivity.class, intent(photo)).setup().get();
        // Clearing drops the guide start from the screen's setup, so the null below only means
        // next started nothing.
        shadowOf(screen).clearNextStartedActivities();
        shadowOf(screen).clickMenuItem(R.id.next);
        assertEquals("至少选择一项", StandIns.toast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        click(screen, R.id.bottoms);
        shadowOf(screen).clickMenuItem(R.id.next);
        Intent wait = shadowOf(screen).getNextStartedActivity();
        assertEquals(ColorWaitActivity.class.getName(), wait.getComponent().getClassName());
        assertNear(BLUE, (Integer) wait.getSerializableExtra("COLOR_TYPE_BOTTOMS"));
        // Only the bottoms tag was added, so every other "COLOR_TYPE_" extra must be missing.
        for (String other : new String[]{"JACKET", "COAT", "SHOES", "PACK"}) assertNull(wait.getSerializableExtra("COLOR_TYPE_" + other));
        // The photo File travels as a Serializable extra and comes back equal to the original
        // file.
        assertEquals(photo, wait.getSerializableExtra("COLOR_IMAGE"));
    }

    /** A 600 x 900 photo in upright stripes of these colours, left to right. */
    static File photo(int... stripes) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888);
        // The stripe index is x × n / 600; with n = 3, x from 0 to 199 gives 0, 200 to 399 gives
        // 1, and 400 to 599 gives 2.
        for (int x = 0; x < 600; x++) for (int y = 0; y < 900; y++) bitmap.setPixel(x, y, stripes[x * stripes.length / 600]);
        // Every call writes the same photo.png in the external cache, so a later photo replaces
        // the earlier one.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Intent intent(File photo) {
        return new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class).putExtra("COLOR_IMAGE", photo);
    }

    private static ColorPickerLayout picker(ColorActivity screen) {
        return (ColorPickerLayout) screen.findViewById(R.id.color_picker_layout);
    }

    private static void touch(View view, int action, float x, float y) {
        // The event uses down time 0, the current uptime and no meta state; it goes through
        // dispatchTouchEvent, so the layout's own touch handling sees it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** The colour of the tag's dot as drawn. */
    private static int fill(ColorPickerView tag) {
        View dot = tag.findViewById(R.id.color_view);
        Bitmap bitmap = Bitmap.createBitmap(dot.getWidth(), dot.getHeight(), Bitmap.Config.ARGB_8888);
        dot.draw(new Canvas(bitmap));
        // getPixel throws if (35, 35) lies outside the bitmap, so the dot must be drawn larger
        // than 35 pixels on each side.
        return bitmap.getPixel(35, 35);
    }

    /** Scaling and JPEG keep a colour only roughly. */
    static void assertNear(int expected, Integer actual) {
        // Each of red, green and blue must differ by less than 10, so a colour off by 12 in one
        // channel fails, and alpha is never compared. A null value fails with the message "none".
        assertTrue(actual == null ? "none" : Integer.toHexString(actual), actual != null
                && Math.abs((expected >> 16 & 0xFF) - (actual >> 16 & 0xFF)) < 10
                && Math.abs((expected >> 8 & 0xFF) - (actual >> 8 & 0xFF)) < 10 && Math.abs((expected & 0xFF) - (actual & 0xFF)) < 10);
    }
}
