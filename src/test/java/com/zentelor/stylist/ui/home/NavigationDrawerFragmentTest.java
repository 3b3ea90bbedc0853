/*
 * Tests how the drawer's avatar is changed, under Robolectric with native graphics so that bitmaps
 * are really decoded and drawn. Each test taps the avatar and picks the gallery or camera item
 * from the sheet through choose. The test then does the work of the outside apps: it writes the
 * picture or the cropped file wherever the intent asks, and hands the result back with
 * receiveResult, which triggers the activity's next step. The first test follows the upload to the
 * server and a fresh start. shown and assertNear read back the drawn colour with a tolerance.
 */
package com.zentelor.stylist.ui.home;

import static com.zentelor.stylist.StandIns.awaitTimed;
import static com.zentelor.stylist.StandIns.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.makeramen.RoundedDrawable;
import com.zentelor.stylist.AppRunner;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.app.Users;

/** The drawer's avatar: a picture from the gallery or the camera, the system crop, the upload, the avatar shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NavigationDrawerFragmentTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void galleryPictureIsCroppedUploadedAndShownAgainOnTheNextStart() throws Exception {
        HomeActivity home = standIns.home();
        // This account's avatar field, set by the upload, is the key the server's uploads are
        // looked up by below.
        Users.Account me = standIns.server.users.byPhone("13900001234");
        IntentForResult pick = choose(home, R.id.album);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 400 by 300 picture, wider than tall, so the crop below has to cut a square out of the
        // middle.
        File picture = StandIns.picture(0x1565C0, 400, 300, new File(home.getCacheDir(), "gallery.jpg"));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The system crop, as Android would answer it: the square it was asked for, into the file it was given.
        IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(picture), crop.intent.getData());
        Bitmap source = BitmapFactory.decodeFile(crop.intent.getData().getPath());
        // Centre square: the x offset is (400 - 300) / 2 = 50, and the width and height are both
        // 300.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - source.getHeight()) / 2, 0, source.getHeight(), source.getHeight());
        File output = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Scaled to the outputX and outputY the crop intent asked for; shown later waits for a
        // 600-wide drawable, so 600 is the size expected from these extras.
        StandIns.save(Bitmap.createScaledBitmap(square, crop.intent.getIntExtra("outputX", 0), crop.intent.getIntExtra("outputY", 0), true), output);
        // Null data, so the activity has to read the crop from the EXTRA_OUTPUT file rather than
        // from the returned intent.
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, null);

        awaitTimed(() -> "头像修改成功".equals(toast()));
        assertNear(0x1565C0, shown(home));
        // The upload's progress dialog was a ProgressDialog, and it is already closed once the
        // success toast appears.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The server keeps the upload as the user's avatar, and the next start shows it from there.
        assertEquals(output.length(), standIns.server.uploads.get(me.avatar).length);
        // A new launch, which can only show the picture by fetching it from the server.
        HomeActivity again = (HomeActivity) AppRunner.start(AppRunner.launcherIntent(), 2000);
        assertNear(0x1565C0, shown(again));
    }

    @Test
    public void aCroppedFileThatCannotBeShownStillEndsTheWait() throws Exception {
        HomeActivity home = standIns.home();
        IntentForResult pick = choose(home, R.id.album);
        File picture = StandIns.picture(0x1565C0, 400, 300, new File(home.getCacheDir(), "gallery.jpg"));
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        // A TIFF: the server takes it as a picture, the phone can't decode it.
        ImageIO.write(new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "tiff",
                new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The result is delivered as in the first test; this time the upload succeeds but the file
        // cannot be decoded for display.
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, null);

        awaitTimed(() -> "头像修改成功".equals(toast()));
        // The wait still ends: the progress dialog closes even though the avatar never gets a
        // decodable bitmap.
        awaitTimed(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cameraShotIsCroppedFromTheFileTheCameraWrote() throws Exception {
        // Android hands a camera's file Uri through the media store's scan (absent here) first.
        Robolectric.setupContentProvider(StandIns.MediaScan.class, MediaStore.AUTHORITY);
        HomeActivity home = standIns.home();
        IntentForResult shot = choose(home, R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The activity chose the output Uri; the test writes a 400 by 300 picture at its path, as
        // a camera would.
        StandIns.picture(0x000000, 400, 300, new File(output.getPath()));
        // A camera given EXTRA_OUTPUT answers with no data.
        shadowOf(home).receiveResult(shot.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop is started on the camera's own output Uri, since the result carried no data.
        assertEquals(output, crop.intent.getData());
    }

    /** Taps the drawer's avatar and the sheet's item; returns the intent that item started. */
    private static IntentForResult choose(HomeActivity home, int item) {
        home.findViewById(R.id.avatar).performClick();
        // Lets the sheet appear before its item is looked up and tapped.
        StandIns.idle();
        return StandIns.sheetItem(home, item);
    }

    /** The middle of the avatar as the screen draws it, once the 600-pixel picture is in it. */
    private static int shown(HomeActivity home) throws Exception {
        ImageView avatar = (ImageView) home.findViewById(R.id.avatar);
        // Waits for a RoundedDrawable 600 pixels wide, the crop size, so a placeholder or an
        // earlier drawable is not sampled.
        awaitTimed(() -> avatar.getDrawable() instanceof RoundedDrawable && avatar.getDrawable().getIntrinsicWidth() == 600);
        Bitmap screen = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view applies its rounding and scaling, so the centre pixel is what the
        // screen would show.
        avatar.draw(new Canvas(screen));
        return screen.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
    }

    /** JPEG and RGB_565 keep a colour only roughly. */
    private static void assertNear(int rgb, int pixel) {
        // Each channel must be within 9 of the expected value; 0x1565C0, for example, splits into
        // red 0x15, green 0x65 and blue 0xC0. On failure the message is the pixel in hex.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - (rgb >> 16 & 0xFF)) < 10
                && Math.abs(Color.green(pixel) - (rgb >> 8 & 0xFF)) < 10 && Math.abs(Color.blue(pixel) - (rgb & 0xFF)) < 10);
    }
}
