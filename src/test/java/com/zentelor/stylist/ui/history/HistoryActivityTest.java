/*
 * Drives the history screen under Robolectric against the server held by the StandIns rule. The
 * first test seeds four entries for the logged-in user and one for another account, then pages the
 * RecyclerView to its end. It then checks the order of the entries, the texts of the first row,
 * and the replay intent a tap on that row starts. The second test calls formatRelativeTime
 * directly, with timestamps formatted in UTC+8 while the default zone is moved elsewhere. The
 * train helper builds each seeded map, so its keys are the fields the assertions read back.
 */
package com.zentelor.stylist.ui.history;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.zentelor.stylist.AppRunner;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.ui.color.ColorWaitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import standin.app.Users;

/** History: the user's colour tests, newest first with time, mood and occasion; a tap replays one. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void listsTheUsersTestsNewestFirstAndATapReplaysOne() throws Exception {
        Users.Account me = StandIns.login(standIns.server, "13700001234");
        // Entries are added with scores 61 to 64 in rising order; the assertion below expects them
        // back as 64, 63, 62, 61.
        for (int match = 61; match <= 64; match++) standIns.server.trains.add(me.uid, train(match));
        // An entry with score 99 under a second account; because it is missing from the collected
        // scores, only the logged-in user's entries are listed.
        standIns.server.trains.add(standIns.server.users.add("13500001234", "secret1").uid, train(99));
        HistoryActivity screen = (HistoryActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class), 1500);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        HistoryActivity.MyAdapter adapter = (HistoryActivity.MyAdapter) list.getAdapter();

        // The footer row, scrolled to, asks for more; a page of none ends the list with a toast.
        await(() -> {
            // Each pass scrolls to the last adapter position, the footer, so each page that loads
            // raises the count and the next pass scrolls further; Math.max keeps the position at 0
            // while the adapter is empty.
            list.scrollToPosition(Math.max(0, adapter.getItemCount() - 1));
            return "木有了".equals(toast());
        });
        List<Integer> scores = new ArrayList<>();
        // Scores are read from the adapter's data rather than from views, so rows not currently
        // laid out still count.
        for (Train train : adapter.getTrains()) scores.add(train.match);
        assertEquals(Arrays.asList(64, 63, 62, 61), scores);

        list.scrollToPosition(0);
        // Half a second of main-looper time lets the first row bind before its holder is looked
        // up; otherwise findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        HistoryActivity.HistoryViewHolder row = (HistoryActivity.HistoryViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(Arrays.asList("测评分数：64", "表现情绪：干练 知性", "适合场合：通勤 逛街"), Arrays.asList(
                row.scoreText.getText().toString(), row.moodText.getText().toString(), row.occasionText.getText().toString()));
        // Only the suffix is checked, because the exact number depends on how long the run took
        // since the entry was created.
        assertTrue(row.time.getText().toString().endsWith("秒前"));

        row.container.performClick();
        // The tap's effect is read from the shadow's queue of started activities; score 64 in the
        // parcelled Train shows that the replay carries the newest entry.
        Intent replay = shadowOf(screen).getNextStartedActivity();
        assertEquals(ColorWaitActivity.class.getName(), replay.getComponent().getClassName());
        assertTrue(replay.getBooleanExtra("COLOR_FROM_HISTORY", false));
        Train train = replay.getParcelableExtra("COLOR_TRAIN");
        assertEquals(Arrays.asList(64, "#1565c0", "通勤"), Arrays.asList(train.match, train.jacketColor, train.occasion[0]));
    }

    /** A test's createAt is UTC+8 whatever the device's zone; its age shows in whole seconds, minutes, hours or days. */
    @Test
    public void showsHowLongAgoATestWasTaken() {
        // The default zone is saved and restored in finally, since TimeZone.setDefault changes it
        // for every later test in the same JVM.
        TimeZone zone = TimeZone.getDefault();
        // New York is hours away from UTC+8, so parsing in the device zone would shift every age
        // and fail the assertions.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            HistoryActivity history = StandIns.start(HistoryActivity.class);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            List<String> ages = new ArrayList<>();
            // Each offset sits just past a boundary, with 200 ms to spare for time between
            // formatting and parsing: 30,200 ms gives 30 seconds, 60,200 ms gives 1 minute, four
            // hours less a minute gives 3 whole hours, 86,400,200 ms gives 1 day, and three days
            // plus 200 ms gives 3 days.
            for (long ago : new long[]{30_200, 60_200, 4 * 3_600_000 - 60_000, 86_400_200, 3 * 86_400_000 + 200}) {
                ages.add(history.formatRelativeTime(format.format(new Date(System.currentTimeMillis() - ago))));
            }
            // A string without the milliseconds part of the pattern above comes back as an empty
            // string rather than as an age.
            ages.add(history.formatRelativeTime("2015-06-01 10:00:00"));
            assertEquals(Arrays.asList("30秒前", "1分钟前", "3小时前", "1天前", "3天前", ""), ages);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Keys match the Train fields the first test reads; mood and occasion are lists, and each row
     * shows them joined by spaces.
     */
    private Map<String, Object> train(int match) {
        Map<String, Object> train = new HashMap<>();
        train.put("match", match);
        train.put("img", standIns.server.url() + "/img/c62828.png");
        train.put("mood", Arrays.asList("干练", "知性"));
        train.put("occasion", Arrays.asList("通勤", "逛街"));
        train.put("jacketColor", "#1565c0");
        return train;
    }
}
