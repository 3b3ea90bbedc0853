/*
 * Exercises ColorWaitActivity from its two entry intents. A fresh evaluation carries a photo file
 * and one colour extra per garment; it uploads the photo and stores the score the server works
 * out. A history replay carries a stored Train, and it must neither upload nor store anything. The
 * static helpers evaluation, replay, shown and stored are reused by ColorRecommendActivityTest.
 * shown is the point where each test waits: it runs the main looper until the share button is
 * visible, and only then does a test read the result.
 */
package com.zentelor.stylist.ui.color;

import static com.zentelor.stylist.StandIns.click;
import static com.zentelor.stylist.ui.color.ColorActivityTest.BLUE;
import static com.zentelor.stylist.ui.color.ColorActivityTest.GREEN;
import static com.zentelor.stylist.ui.color.ColorActivityTest.RED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.UMImage;
import com.zentelor.share.UMShareUtil;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.ui.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.app.Users;

/** The colour test's evaluation: upload and score, a replay from history, the result's share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorWaitActivityTest {
    /**
     * Opaque ARGB colours, used both as photo fills and as garment colour extras.
     */
    static final int NAVY = 0xFF283593, GREY = 0xFF757575, WHITE = 0xFFFAFAFA, YELLOW = 0xFFFFEB3B;

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void uploadsThePhotoScoresItsColoursAndCloseGoesHome() throws Exception {
        Users.Account me = StandIns.login(standIns.server, "13900001234");
        File photo = ColorActivityTest.photo(BLUE, WHITE);
        // Only JACKET and BOTTOMS are given, so the stored coat colour must be null.
        ColorWaitActivity screen = shown(evaluation(photo, "JACKET", BLUE, "BOTTOMS", WHITE));

        // The photo went up as a test image, and the test the server worked out is the user's newest.
        Map<String, Object> stored = standIns.server.trains.of(me.uid).get(0);
        assertTrue(stored.get("img").toString().contains("/upload/train/"));
        // The stored image is exactly as long as the photo file, so the bytes went up unchanged in
        // length.
        assertEquals(photo.length(), standIns.server.uploads.get(stored.get("img")).length);
        assertEquals(Arrays.asList("#1565c0", "#fafafa", null), Arrays.asList(stored.get("jacketColor"), stored.get("bottomsColor"), stored.get("coatColor")));
        // The server picks occasion and mood, so the expected texts are built from what it stored:
        // two leading spaces and the first two entries joined by spaces.
        String[] occasion = (String[]) stored.get("occasion"), mood = (String[]) stored.get("mood");
        assertEquals(Arrays.asList(String.valueOf(stored.get("match")), "  适合场合： " + occasion[0] + " " + occasion[1],
                "  适合情绪： " + mood[0] + " " + mood[1]), texts(screen, R.id.score_text_view, R.id.occasion_text, R.id.mood_text));
        // Two garments give three badges, the same count the replay below shows.
        assertEquals(3, screen.circleOrbitLayout.getChildCount());

        click(screen, R.id.close);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking keeps only the CLEAR_TOP bit, so any other flags on the home intent do not
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void theScoreMoodAndOccasionFollowTheColours() throws Exception {
        StandIns.login(standIns.server, "13900001234");
        // Navy with grey is expected to score higher than red, green and yellow; only the order of
        // the two scores is asserted, never their values.
        Train tonal = shown(evaluation(ColorActivityTest.photo(NAVY), "JACKET", NAVY, "BOTTOMS", GREY)).train;
        Train clashing = shown(evaluation(ColorActivityTest.photo(RED), "JACKET", RED, "BOTTOMS", GREEN, "SHOES", YELLOW)).train;
        assertTrue(tonal.match + " " + clashing.match, tonal.match > clashing.match);
        // Wrapping in lists compares the elements; assertNotEquals on bare arrays would compare
        // their identities.
        assertNotEquals(Arrays.asList(tonal.mood), Arrays.asList(clashing.mood));
        assertNotEquals(Arrays.asList(tonal.occasion), Arrays.asList(clashing.occasion));
    }

    @Test
    public void aTestFromHistoryReplaysWithoutAnUpload() throws Exception {
        Users.Account me = StandIns.login(standIns.server, "13900001234");
        // add stores the map on the server, and stored() turns it into the Train the app would
        // read back.
        Train train = stored(standIns.server.trains.add(me.uid, past()));
        ColorWaitActivity screen = shown(replay(train));
        // 77 and the two occasion and mood pairs come straight from past().
        assertEquals(Arrays.asList("77", "  适合场合： 通勤 商务", "  适合情绪： 干练 沉稳"),
                texts(screen, R.id.score_text_view, R.id.occasion_text, R.id.mood_text));
        assertEquals(3, screen.circleOrbitLayout.getChildCount());
        assertTrue(standIns.server.uploads.isEmpty());
        // Still only the one test added above, so a replay stores nothing new.
        assertEquals(1, standIns.server.trains.of(me.uid).size());
    }

    @Test
    public void theResultsSnapshotIsSharedThroughUmeng() throws Exception {
        Users.Account me = StandIns.login(standIns.server, "13900001234");
        // A feed share's title and text, as picking one leaves them: opening a result changes neither.
        UMShareUtil feed = UMShareUtil.getInstance(Robolectric.buildActivity(Activity.class).get());
        feed.setShareTitle("秋日焦糖风衣");
        feed.setShareContent("看看这件");
        ColorWaitActivity screen = shown(replay(stored(standIns.server.trains.add(me.uid, past()))));
        // The snapshot file is as tall as the container, so it is the container that gets
        // captured.
        assertEquals(screen.container.getHeight(), BitmapFactory.decodeFile(screen.imageFile.getPath()).getHeight());
        // This feed share is recorded first, as shared.get(0), carrying the feed's title and text.
        feed.shareToWeixin(new UMImage(screen, screen.imageFile), null);
        screen.share.performClick();
        // The share button's sheet item sends the second record, shared.get(1).
        StandIns.sheetItem(screen, R.id.wechat);
        List<SocializeEntity> shared = UMServiceFactory.a("com.umeng.share").shared;
        assertEquals(Arrays.asList("秋日焦糖风衣", "看看这件"), Arrays.asList(shared.get(0).content.title, shared.get(0).content.text));
        assertEquals(SHARE_MEDIA.i, shared.get(1).media);
        assertEquals(screen.imageFile, shared.get(1).content.image.source);
        // The result's share has an empty title and the text U搭, unaffected by the feed's values
        // set above.
        assertEquals(Arrays.asList("", "U搭"), Arrays.asList(shared.get(1).content.title, shared.get(1).content.text));
    }

    /** ColorActivity's hand-over: the photo and the colour of each named garment. */
    static Intent evaluation(File photo, Object... colours) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorWaitActivity.class).putExtra("COLOR_IMAGE", photo);
        // The arguments come in name and colour pairs, e.g. "JACKET", BLUE becomes the extra
        // COLOR_TYPE_JACKET. An odd count throws ArrayIndexOutOfBoundsException, and a colour that
        // is not an Integer throws ClassCastException.
        for (int i = 0; i < colours.length; i += 2) intent.putExtra("COLOR_TYPE_" + colours[i], (Integer) colours[i + 1]);
        return intent;
    }

    /** History's hand-over of a past test. */
    static Intent replay(Train train) {
        // No photo and no colour extras: the history flag and the Train are all the screen gets.
        return new Intent(RuntimeEnvironment.getApplication(), ColorWaitActivity.class).putExtra("COLOR_FROM_HISTORY", true).putExtra("COLOR_TRAIN", train);
    }

    /** The screen once its result is in and its share button shows, the clock run on in tenths of a second. */
    static ColorWaitActivity shown(Intent intent) throws Exception {
        ColorWaitActivity screen = Robolectric.buildActivity(ColorWaitActivity.class, intent).setup().get();
        // Each poll advances the main looper clock by 100 ms, letting posted work and delayed
        // animations run, then checks whether the share button shows.
        StandIns.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.share.getVisibility() == View.VISIBLE;
        });
        return screen;
    }

    /** A stored test as the app reads it from the server. */
    static Train stored(Map<String, Object> train) {
        Gson gson = new Gson();
        // A JSON round trip, so the map's values reach Train's fields the way Gson maps them, with
        // lists such as mood and occasion becoming Train's fields.
        return gson.fromJson(gson.toJson(train), Train.class);
    }

    /**
     * No bottoms colour is set, so the replay has a jacket and a coat only.
     */
    private Map<String, Object> past() {
        Map<String, Object> train = new HashMap<>();
        train.put("match", 77);
        train.put("img", standIns.server.url() + "/img/283593.png");
        train.put("mood", Arrays.asList("干练", "沉稳"));
        train.put("occasion", Arrays.asList("通勤", "商务"));
        train.put("jacketColor", "#283593");
        train.put("coatColor", "#757575");
        return train;
    }

    private static List<String> texts(ColorWaitActivity screen, int... ids) {
        String[] texts = new String[ids.length];
        // Texts come back in the order of the ids passed.
        for (int i = 0; i < ids.length; i++) texts[i] = ((TextView) screen.findViewById(ids[i])).getText().toString();
        return Arrays.asList(texts);
    }
}
