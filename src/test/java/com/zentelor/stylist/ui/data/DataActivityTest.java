/*
 * Tests DataActivity, the profile card screen, against the StandIns server for an account logged
 * in before each test. Cards are stored through the screen's own api and then reopened to check
 * spinners, marks, style backgrounds, the completeness text and the photo slots. A photo slot goes
 * from the camera or the album to an external crop intent at 2:3 and then to an upload; the test
 * covers a crop with no file, a refused upload and an answer arriving after the process is
 * recreated. Leaving compares the card with what was loaded: with changes it prompts to save,
 * without changes it just closes.
 */
package com.zentelor.stylist.ui.data;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.awaitTimed;
import static com.zentelor.stylist.StandIns.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.beam.DataCard;
import com.zentelor.stylist.beam.RetrofitBeam;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import standin.app.AppServer;
import standin.app.Users;

/** The data card: loaded from the server, edited, its photos cropped and uploaded, saved on leaving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataActivityTest {
    @Rule public final StandIns standIns = new StandIns();
    /**
     * Set in login before every test; save uses its uid to store cards.
     */
    private Users.Account me;

    @Before
    public void login() {
        me = StandIns.login(standIns.server, "13900001234");
    }

    @Test
    public void theStoredCardIsShownWithItsAgeAndCompleteness() throws Exception {
        DataCard stored = new DataCard();
        stored.age = 20;
        stored.province = "上海";
        stored.job = "教师";
        stored.skin = "小麦";
        stored.faceShape = "圆脸";
        stored.bodyShape = "X型";
        stored.photo.add(standIns.server.url() + "/img/1565c0.png");
        stored.style.addAll(Arrays.asList("甜美", "复古"));
        // open() is needed only for its api; the card is checked on a second, freshly opened
        // screen.
        save(open(), stored);

        DataActivity screen = open();
        assertEquals("20", screen.age.getSelectedItem().toString());
        assertEquals("上海", screen.province.getSelectedItem());
        assertEquals("教师", screen.job.getSelectedItem());
        // The marks follow list order: 小麦 lights the third skin mark, 圆脸 the second face mark and
        // X型 the second body mark.
        assertEquals(Arrays.asList(false, false, true, false), shown(screen.faceColorMarks));
        assertEquals(Arrays.asList(false, true, false, false, false, false), shown(screen.faceShapeMarks));
        assertEquals(Arrays.asList(false, true, false, false, false), shown(screen.bodyMarks));
        // 甜美 and 复古 sit at indices 2 and 5 of the twelve style views; only those two have the
        // selected background.
        for (int i = 0; i < 12; i++) assertEquals(i == 2 || i == 5, chosen(screen.styleViews.get(i)));
        // Each filled field adds 10%: age, province, job, skin, face, body, one photo and style
        // make eight, so 80%.
        awaitTimed(() -> "80%".equals(completeness(screen)));
        // The first slot waits for the stored picture to replace the placeholder, while the empty
        // second slot keeps the placeholder (-1).
        awaitTimed(() -> photo(screen, 0) == 60);
        assertEquals(-1, photo(screen, 1));

        // The other ends of the list: the youngest and the oldest age keep their own items.
        stored.age = 15;
        save(screen, stored);
        // Ages outside the listed range map to the end items: 15 shows 16岁以下 and 36 shows 35岁以上.
        assertEquals("16岁以下", open().age.getSelectedItem().toString());
        stored.age = 36;
        save(screen, stored);
        assertEquals("35岁以上", open().age.getSelectedItem().toString());
    }

    @Test
    public void eachChoiceChangesTheCardAndItsCompleteness() throws Exception {
        DataActivity screen = open();
        assertEquals("0%", completeness(screen));
        screen.age.setSelection(5);
        // The spinner's selection callback is posted, so the looper must run before the card shows
        // the change.
        StandIns.idle();
        // Position 5 stores the age 19.
        assertEquals(Integer.valueOf(19), screen.card.age);
        screen.job.setSelection(1);
        StandIns.idle();
        assertEquals("学生", screen.card.job);
        screen.province.setSelection(3);
        StandIns.idle();
        // Age, job and province: three fields, so 30%.
        awaitTimed(() -> "30%".equals(completeness(screen)));
        // "未填写" takes the job out again.
        screen.job.setSelection(0);
        StandIns.idle();
        assertNull(screen.card.job);

        // One skin colour at a time.
        tap(screen.faceColorLayouts.get(0));
        // Tapping index 3 after index 0 leaves only index 3 marked and sets skin to 黝黑.
        tap(screen.faceColorLayouts.get(3));
        assertEquals("黝黑", screen.card.skin);
        assertEquals(Arrays.asList(false, false, false, true), shown(screen.faceColorMarks));
        tap(screen.faceShapeLayouts.get(4));
        tap(screen.bodyLayouts.get(2));
        assertEquals("瓜子脸", screen.card.faceShape);
        assertEquals("A型", screen.card.bodyShape);
        assertEquals(Arrays.asList(false, false, true, false, false), shown(screen.bodyMarks));

        // Styles toggle, any number of them.
        tap(screen.styleViews.get(0));
        tap(screen.styleViews.get(7));
        tap(screen.styleViews.get(0));
        // Index 0 tapped twice cancels out, leaving 运动 from index 7 as the only style.
        assertEquals(Arrays.asList("运动"), screen.card.style);
        assertFalse(chosen(screen.styleViews.get(0)));
        assertTrue(chosen(screen.styleViews.get(7)));
        // Job removed, skin, face, body and style added: six fields, so 60%.
        awaitTimed(() -> "60%".equals(completeness(screen)));
    }

    @Test
    public void aSlotsPhotoIsCroppedAtTwoToThreeAndUploaded() throws Exception {
        // Registers StandIns.MediaScan under MediaStore.AUTHORITY, so the screen's MediaStore
        // calls reach it.
        Robolectric.setupContentProvider(StandIns.MediaScan.class, MediaStore.AUTHORITY);
        DataActivity screen = open();

        // From the camera: the crop starts from the file the camera was told to write.
        IntentForResult shot = choose(screen, 2, R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri taken = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the picture where the camera was told to, because the screen reads the shot from
        // that file, not from result data.
        StandIns.picture(0x2E7D32, 400, 300, new File(taken.getPath()));
        // Null data, as a camera that wrote to EXTRA_OUTPUT returns.
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(taken, crop(screen).intent.getData());

        // From the album into the second slot.
        IntentForResult pick = choose(screen, 1, R.id.album);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(screen.getCacheDir(), "gallery.jpg");
        StandIns.picture(0x1565C0, 400, 600, picture);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        IntentForResult crop = crop(screen);
        assertEquals(Uri.fromFile(picture), crop.intent.getData());
        assertEquals(2, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(3, crop.intent.getIntExtra("aspectY", 0));
        // The crop app, as Android would answer: the size asked for, into the file given.
        File output = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap source = BitmapFactory.decodeFile(picture.getPath());
        StandIns.save(Bitmap.createScaledBitmap(source, crop.intent.getIntExtra("outputX", 0), crop.intent.getIntExtra("outputY", 0), true), output);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // Straight after the crop answers, the slot holds 替换了 until the upload returns the server
        // URL.
        assertEquals("替换了", screen.card.photo.get(1));
        await(() -> screen.card.photo.get(1).startsWith(standIns.server.url()));
        assertEquals(output.length(), standIns.server.uploads.get(screen.card.photo.get(1)).length);
        // Slot 0 stays empty: the camera's crop above was never answered.
        assertEquals("", screen.card.photo.get(0));
        awaitTimed(() -> photo(screen, 1) == 600);
        // One uploaded photo alone counts 10%.
        awaitTimed(() -> "10%".equals(completeness(screen)));
    }

    @Test
    public void aCropWithoutAnUploadedPhotoIsNeitherCountedNorSaved() throws Exception {
        DataActivity screen = open();
        File picture = StandIns.picture(0x1565C0, 400, 600, new File(screen.getCacheDir(), "gallery.jpg"));
        // The crop app answers OK but writes no file.
        shadowOf(screen).receiveResult(pickAndCrop(screen, picture).intent, Activity.RESULT_OK, null);
        assertEquals("", screen.card.photo.get(1));

        // The upload is refused: the slot is not saved with the card.
        standIns.server.route("POST", "/upload", call -> {
            throw new AppServer.Refused(503, "服务繁忙");
        });
        IntentForResult crop = pickAndCrop(screen, picture);
        StandIns.picture(0x1565C0, 600, 900, new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
        await(() -> "服务繁忙".equals(toast()));
        leave(screen, DialogAction.POSITIVE);
        // Even after saving, the reopened card has all three slots empty, so the refused slot was
        // not stored.
        assertEquals(Arrays.asList("", "", ""), open().card.photo);
    }

    @Test
    public void aCropAnsweredAfterTheProcessWasRecreatedIsStillUploaded() throws Exception {
        ActivityController<DataActivity> before = Robolectric.buildActivity(DataActivity.class).setup();
        File picture = StandIns.picture(0x1565C0, 400, 600, new File(before.get().getCacheDir(), "gallery.jpg"));
        await(() -> before.get().age.getAdapter() != null);
        IntentForResult crop = pickAndCrop(before.get(), picture);
        Bundle saved = new Bundle();
        // The saved bundle carries whatever the screen keeps about the pending crop into the new
        // screen.
        before.saveInstanceState(saved);

        // A new process: the crop app's answer reaches a fresh screen before its card is loaded.
        DataActivity screen = Robolectric.buildActivity(DataActivity.class).create(saved).start().get();
        File output = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        StandIns.picture(0x1565C0, 600, 900, output);
        // Called directly because the fresh screen never started the crop, so its shadow holds no
        // pending intent to answer; 9 is the request code passed.
        screen.onActivityResult(9, Activity.RESULT_OK, null);
        // The upload is recognised by its byte length matching the crop output.
        await(() -> standIns.server.uploads.values().stream().anyMatch(image -> image.length == output.length()));
    }

    @Test
    public void leavingWithChangesAsksToSaveWithoutChangesJustClosesAndSaveSaves() throws Exception {
        DataActivity unchanged = open();
        shadowOf(unchanged).clickMenuItem(android.R.id.home);
        assertTrue(unchanged.isFinishing());
        // No changes, so no prompt was shown.
        assertNull(ShadowDialog.getLatestDialog());

        DataActivity quit = open();
        tap(quit.styleViews.get(3));
        leave(quit, DialogAction.NEGATIVE);
        assertTrue(open().card.style.isEmpty());

        DataActivity saved = open();
        tap(saved.styleViews.get(3));
        tap(saved.faceColorLayouts.get(1));
        leave(saved, DialogAction.POSITIVE);
        assertEquals("信息卡保存成功", toast());
        DataCard again = open().card;
        assertEquals(Arrays.asList("简约"), again.style);
        assertEquals("自然", again.skin);
        // Style and skin: two fields, so 20%.
        assertEquals(20, again.completeness);

        // The toolbar's 保存 saves and closes without asking.
        DataActivity toolbar = open();
        tap(toolbar.styleViews.get(2));
        // Clears earlier toasts, so toast() reads the one this save shows.
        ShadowToast.reset();
        shadowOf(toolbar).clickMenuItem(R.id.save);
        assertTrue(toolbar.isFinishing());
        assertEquals("信息卡保存成功", toast());
        // 简约, saved earlier, stays and 甜美 (index 2) is added after it.
        assertEquals(Arrays.asList("简约", "甜美"), open().card.style);
    }

    /** Up, answered in the save prompt; the screen closes either way. */
    private static void leave(DataActivity screen, DialogAction answer) {
        shadowOf(screen).clickMenuItem(android.R.id.home);
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The prompt must be the save question, so a different dialog fails here before any answer
        // is tapped.
        assertEquals("保存信息卡，一切为了完美", prompt.getContentView().getText().toString());
        tap(prompt.getActionButton(answer));
        StandIns.idle();
        assertTrue(screen.isFinishing());
    }

    /** A tap, the click's debounce lifted afterwards. */
    private static void tap(View view) {
        view.performClick();
        StandIns.idle();
    }

    /** The data card screen as the drawer opens it, its card loaded and looked at for a second. */
    private static DataActivity open() throws Exception {
        DataActivity screen = Robolectric.buildActivity(DataActivity.class).setup().get();
        // The age spinner's adapter is set once the card has loaded, so it serves as the sign that
        // loading is done.
        await(() -> screen.age.getAdapter() != null);
        // A further second of looper time lets image loads and completeness updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** Stores the card as the user's through the app's own Api. */
    private void save(DataActivity screen, DataCard card) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        screen.api.updateDataCard(me.uid, card, new Callback<RetrofitBeam>() {
            // Stores the server's success flag; failure stores the error, so the wait always ends
            // and the assertion shows the error.
            @Override public void success(RetrofitBeam beam, Response response) { answer.set(beam.state.success); }
            @Override public void failure(RetrofitError error) { answer.set(error); }
        });
        await(() -> answer.get() != null);
        // Only an explicit true passes; false or an error fails here.
        assertEquals(true, answer.get());
    }

    /** Taps the slot and the sheet's item; returns the intent that item started. */
    private static IntentForResult choose(DataActivity screen, int slot, int item) {
        // Each idle drains posted work, the sheet's appearance included, before its item is
        // tapped.
        tap(screen.avatarImages.get(slot));
        StandIns.idle();
        return StandIns.sheetItem(screen, item);
    }

    /** Picks the picture from the album for the second slot; returns the crop it started. */
    private static IntentForResult pickAndCrop(DataActivity screen, File picture) {
        IntentForResult pick = choose(screen, 1, R.id.album);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return crop(screen);
    }

    private static IntentForResult crop(DataActivity screen) {
        // Takes the last activity started for a result and requires it to be the crop action.
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        return crop;
    }

    /** The width of the picture in the slot: -1 for the placeholder, 0 for none. */
    private static int photo(DataActivity screen, int slot) {
        Drawable shown = screen.avatarImages.get(slot).getDrawable();
        if (shown == null) return 0;
        // A drawable made from data_image_default is the placeholder (-1); any other reports its
        // intrinsic width, e.g. 600 for the uploaded crop.
        return shadowOf(shown).getCreatedFromResId() == R.drawable.data_image_default ? -1 : shown.getIntrinsicWidth();
    }

    private static String completeness(DataActivity screen) {
        return ((TextView) screen.findViewById(R.id.number_progress)).getText().toString();
    }

    private static List<Boolean> shown(List<View> marks) {
        List<Boolean> shown = new ArrayList<>();
        for (View mark : marks) shown.add(mark.getVisibility() == View.VISIBLE);
        return shown;
    }

    private static boolean chosen(View style) {
        // A style counts as chosen only while its background is data_style_selected_selector.
        return shadowOf(style.getBackground()).getCreatedFromResId() == R.drawable.data_style_selected_selector;
    }
}
