/*
 * Drives the home feed of a HomeActivity that StandIns builds, using the RecyclerView and the
 * RecommendFragment found in its layout. The test first scrolls the footer into view twice: the
 * first time the list grows to six suits, and the second time nothing comes back and the footer
 * goes away. It then swaps the GET /suit/recommend route for one that always refuses and
 * refreshes, which must change nothing. Last, it puts the saved endpoint back and refreshes again,
 * which must reset the list to the first page. The ids helper turns the adapter's items into
 * strings so that the order of the whole list can be compared in one assertion.
 */
package com.zentelor.stylist.ui.recommend;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.idle;
import static com.zentelor.stylist.StandIns.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.beam.RecommendWrapper;
import com.zentelor.stylist.function.refresh.RefreshRecyclerViewAdapter;
import com.zentelor.stylist.ui.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.app.AppServer;

/** The home feed: first page, paging to the catalogue's end, pull to refresh, and a pull after a refused one. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void pagesToTheEndAndAPullAfterAFailureLoadsTheFirstPageAgain() throws Exception {
        HomeActivity home = standIns.home();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_view);
        RecommendFragment feed = (RecommendFragment) home.getFragmentManager().findFragmentById(R.id.container);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.swipe_container);
        // The first page is three suits followed by one footer row, so the adapter holds four
        // items.
        assertEquals(Arrays.asList("suit-1", "suit-2", "suit-3", "footer"), ids(list));

        // The footer row coming into view asks for the page after the last suit; an empty page ends paging.
        list.scrollToPosition(3);
        // Position 3 is the footer row. A count of 7 means six suits plus the footer, so the
        // second page brought exactly three suits.
        await(() -> list.getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList("suit-1", "suit-2", "suit-3", "suit-4", "suit-5", "suit-6", "footer"), ids(list));
        list.scrollToPosition(6);
        // Six items means the empty page took the footer away instead of adding rows, and the next
        // line checks that the last row is now a suit.
        await(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("suit-6", ids(list).get(5));

        // route() returns the endpoint it replaces, and that endpoint is kept here so it can be
        // put back before the second refresh.
        AppServer.Endpoint recommend = standIns.server.route("GET", "/suit/recommend", call -> {
            throw new AppServer.Refused(503, "服务繁忙");
        });
        // onRefresh is called directly, so the spinner is switched on by hand first; the assertion
        // after the toast then proves that the failure path switches it off again.
        swipe.setRefreshing(true);
        feed.onRefresh();
        await(() -> "服务繁忙".equals(toast()));
        assertFalse(swipe.isRefreshing());
        // A refused refresh keeps the six suits already loaded and does not bring the footer back.
        assertEquals(6, list.getAdapter().getItemCount());

        standIns.server.route("GET", "/suit/recommend", recommend);
        feed.onRefresh();
        // Four items means the refresh replaced all six suits with the first page and brought the
        // footer back, so paging works again after the earlier empty page.
        await(() -> list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(0);
        idle();
        assertEquals(Arrays.asList("suit-1", "suit-2", "suit-3", "footer"), ids(list));
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object item : ((RefreshRecyclerViewAdapter) list.getAdapter()).getItems()) {
            // Any item that is not a RecommendWrapper is reported as "footer", so a second kind of
            // non-suit row would also show up as "footer".
            ids.add(item instanceof RecommendWrapper ? ((RecommendWrapper) item).suit._id : "footer");
        }
        return ids;
    }
}
