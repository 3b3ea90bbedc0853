/*
 * Tests the paging rules of RefreshPresenter without a network. An anonymous subclass records each
 * requestList call as "uid startId option", and the View captures what showData receives. The
 * single test loads older pages starting from the last suit, feeds results back with handleResult,
 * and checks that a second load waits for the pending one. It also checks that an empty page
 * leaves the list as it is and that a refresh load starts with an empty id.
 */
package com.zentelor.stylist.function.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zentelor.stylist.beam.RecommendWrapper;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.ui.history.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The paging rules the suit lists rest on: one request at a time, and an empty page ends paging. */
@RunWith(RobolectricTestRunner.class)
public class RefreshPresenterTest {
    /**
     * Each entry is one request, in call order, as "uid startId option".
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * shown and shownReset hold the last arguments passed to showData; their values remain from
     * the previous call until showData runs again.
     */
    private List shown;
    private boolean shownReset;

    @Test
    public void pagesFromTheLastSuitOneRequestAtATimeAndAnEmptyPageEndsPaging() {
        // The null first argument is never used by the overridden requestList, which records the
        // request instead of sending it.
        RefreshPresenter presenter = new RefreshPresenter(null, new View(), new Base()) {
            @Override
            public void requestList(String uid, String startId, String option) {
                requests.add(uid + " " + startId + " " + option);
            }
        };
        // Two suits and then a plain Object, which stands in the list's last row as the footer.
        List items = new ArrayList<>(Arrays.asList(suit("a"), suit("b"), new Object()));
        presenter.load(false, items);
        // The repeated load comes while the first request is still unanswered, so only one request
        // is recorded. Its start id is "b", the last suit before the footer.
        presenter.load(false, items);
        assertEquals(Arrays.asList("u1 b old"), requests);

        // A page of one suit is appended in the footer's place.
        presenter.handleResult(new ArrayList<>(Arrays.asList(suit("c"))));
        // The same list instance is passed to showData with reset true, after suit "c" has
        // replaced the footer at index 2.
        assertSame(items, shown);
        assertTrue(shownReset);
        assertEquals("c", ((RecommendWrapper) items.get(2))._id);
        // The footer is put back by hand, so the next load again finds the last suit just before a
        // trailing non-suit.
        items.add(new Object());

        presenter.load(false, items);
        assertEquals("u1 c old", requests.get(1));
        presenter.handleResult(new ArrayList<>());
        // An empty page calls showData with reset false and leaves the four entries (a, b, c,
        // footer) untouched.
        assertFalse(shownReset);
        assertEquals(4, items.size());

        presenter.load(true, items);
        // A refresh sends an empty start id, hence the two spaces, with the option "new".
        assertEquals("u1  new", requests.get(2));
    }

    private static RecommendWrapper suit(String id) {
        RecommendWrapper wrapper = new RecommendWrapper();
        wrapper._id = id;
        return wrapper;
    }

    /**
     * Only showData is observed; the other view callbacks do nothing.
     */
    private class View implements RefreshViewI {
        @Override public void bindSuit(RefreshRecyclerViewAdapter.SuitViewHolder holder, RecommendWrapper beam, int position, int type) { }
        @Override public void bindHistory(HistoryActivity.HistoryViewHolder holder, Train beam, int position, int type) { }
        @Override public void showData(List list, boolean reset) {
            shown = list;
            shownReset = reset;
        }
        @Override public void loadMore(boolean loadNew) { }
        @Override public void stopRefreshing() { }
    }

    private static class Base implements BaseViewI {
        @Override public void showToast(String message) { }
        @Override public String getResString(int resId) { return null; }
        @Override public void showWaiting() { }
        @Override public void hideWaiting() { }
        /**
         * This is where "u1" in every recorded request comes from; any other key returns null.
         */
        @Override public String loadString(String key) { return "uid".equals(key) ? "u1" : null; }
        @Override public void putString(String key, String value) { }
        @Override public void putBoolean(String key, boolean value) { }
    }
}
