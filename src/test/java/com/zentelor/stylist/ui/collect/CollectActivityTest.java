package com.zentelor.stylist.ui.collect;

import static com.zentelor.stylist.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zentelor.stylist.AppRunner;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.beam.RecommendWrapper;
import com.zentelor.stylist.function.refresh.RefreshRecyclerViewAdapter;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.utils.SharePreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.app.Suits;

/** Collect: the user's collected suits, newest first, paged like the feed; an un-collected suit leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void listsTheUsersCollectedSuitsAndUnCollectingRemovesTheirRows() throws Exception {
        HomeActivity home = standIns.home();
        Suits suits = standIns.server.suits;
        String uid = SharePreUtils.getString(home, "uid");
        // suit-1 to suit-5 are praised in this order, so newest first they list as suit-5 down to
        // suit-1. suit-6 belongs to another user and must never appear.
        for (String id : new String[]{"suit-1", "suit-2", "suit-3", "suit-4", "suit-5"}) suits.praise(uid, id, true);
        suits.praise(standIns.server.users.add("13500001234", "secret1").uid, "suit-6", true);
        Activity screen = AppRunner.start(new Intent(home, CollectActivity.class), 1500);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        assertEquals("收藏", screen.getTitle());

        // Pages of three: the footer row asks for the rest, then a page of none ends the list.
        await(() -> ids(list).equals(Arrays.asList("suit-5", "suit-4", "suit-3", "footer")));
        // Row 3 is the footer. Showing it requests the next page, which brings suit-2 and suit-1
        // plus a new footer, six rows in all.
        list.scrollToPosition(3);
        await(() -> ids(list).size() == 6);
        // Showing the new footer fetches an empty page, which removes the footer and leaves
        // exactly the five suits.
        list.scrollToPosition(5);
        await(() -> ids(list).equals(Arrays.asList("suit-5", "suit-4", "suit-3", "suit-2", "suit-1")));

        // The second row twice: the suit below the removed one takes its place and is the one removed next.
        unCollect(list, 1);
        // Row 1 was suit-4, and the server's list for this user no longer has it.
        await(() -> ids(list).equals(Arrays.asList("suit-5", "suit-3", "suit-2", "suit-1")));
        assertEquals(Arrays.asList("suit-1", "suit-2", "suit-3", "suit-5"), suits.praised(uid));
        // suit-3 has moved up into row 1, so the same position now removes suit-3.
        unCollect(list, 1);
        await(() -> ids(list).equals(Arrays.asList("suit-5", "suit-2", "suit-1")));
        assertEquals(Arrays.asList("suit-1", "suit-2", "suit-5"), suits.praised(uid));
    }

    @Test
    public void aRecreatedScreenHoldsOneListThatStillLoads() throws Exception {
        HomeActivity home = standIns.home();
        standIns.server.suits.praise(SharePreUtils.getString(home, "uid"), "suit-2", true);
        // setup runs the usual create, start and resume steps, and recreate then builds a new
        // instance from the saved state, as on a configuration change.
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recycler_view);
        await(() -> ids(list).equals(Arrays.asList("suit-2", "footer")));
        // A single child in the container means the recreated screen did not add a second list
        // next to the restored one.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.container)).getChildCount());
    }

    /**
     * Scrolling and idling for 500 ms make sure a view holder is bound at that position before its
     * collect button is clicked.
     */
    private static void unCollect(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((RefreshRecyclerViewAdapter.SuitViewHolder) list.findViewHolderForAdapterPosition(position)).collect.performClick();
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        List items = ((RefreshRecyclerViewAdapter) list.getAdapter()).getItems();
        // Null adapter items loop over the still empty result, so the method returns an empty
        // list.
        for (Object item : items == null ? ids : items) {
            ids.add(item instanceof RecommendWrapper ? ((RecommendWrapper) item).suit._id : "footer");
        }
        return ids;
    }
}
