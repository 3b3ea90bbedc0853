/*
 * Drives the colour flow end to end: the home screen is logged in, an evaluation with a blue
 * jacket and blue bottoms is scored through ColorWaitActivityTest's helpers, and a badge click
 * starts the recommendation screen. That screen is built from the started intent after a parcel
 * round trip, so its Train extra arrives the way a device would deliver it. The suit order is read
 * from the adapter's items, not from the rows on screen. A jacket-colour click then checks that
 * the same RecyclerView is refilled in a new order.
 */
package com.zentelor.stylist.ui.color;

import static com.zentelor.stylist.ui.color.ColorActivityTest.BLUE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.beam.Train;
import com.zentelor.stylist.function.refresh.RefreshRecyclerViewAdapter.SuitViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.app.Users;

/** Recommendations: a garment badge of the result opens the suits nearest its colour; another colour switches the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorRecommendActivityTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void aBadgeOpensTheSuitsNearestItsColourAndAnotherColourSwitchesTheList() throws Exception {
        standIns.home();
        Users.Account me = standIns.server.users.byPhone("13900001234");
        // Marks suit-2 as collected for this account, which is why the first row later shows the
        // selected collect drawable.
        standIns.server.suits.praise(me.uid, "suit-2", true);
        ColorWaitActivity result = ColorWaitActivityTest.shown(ColorWaitActivityTest.evaluation(
                ColorActivityTest.photo(BLUE), "JACKET", BLUE, "BOTTOMS", BLUE));
        // Badges enter jacket first, then bottoms.
        result.circleOrbitLayout.getChildAt(2).performClick();
        // getNextStartedActivity returns the intent the badge click started; delivered() parcels
        // it before the screen is built from it.
        ColorRecommendActivity screen = Robolectric.buildActivity(ColorRecommendActivity.class,
                delivered(shadowOf(result).getNextStartedActivity())).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);

        // Blue jeans, then the grey and the brown trousers; rows bind as the feed's cards, collected or not.
        assertEquals(Arrays.asList("suit-2", "suit-6", "suit-1"), ids(list));
        // Position 0 is suit-2, the suit praised above, so its row carries that suit's description
        // and the selected collect icon.
        SuitViewHolder row = (SuitViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("清新白T配牛仔，周末出街刚刚好", row.describe.getText().toString());
        assertEquals(R.drawable.collect_selected_selector, shadowOf(row.collect.getDrawable()).getCreatedFromResId());

        // The assertion that follows reuses the same list reference, so the screen must refill its
        // existing RecyclerView rather than replace it.
        StandIns.click(screen, R.id.jacket_color_view);
        assertEquals(Arrays.asList("suit-5", "suit-6", "suit-3"), ids(list));
    }

    /** The intent as Android hands it to the next screen: written to a parcel and read back. */
    private static Intent delivered(Intent sent) {
        Parcel parcel = Parcel.obtain();
        // Flags 0 writes the plain parcelable form, with no return-value handling.
        sent.writeToParcel(parcel, 0);
        // Rewinds to the start; without this createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // Extras are unmarshalled lazily, so this loader must be set before the screen reads its
        // Train extra, or that class cannot be found.
        intent.setExtrasClassLoader(Train.class.getClassLoader());
        // The intent is already built, so the parcel can go back to the pool.
        parcel.recycle();
        return intent;
    }

    /**
     * Goes over every adapter position up to getItemCount, so rows that are not laid out are still
     * counted, in adapter order.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        ColorRecommendActivity.MyAdapter adapter = (ColorRecommendActivity.MyAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) ids.add(adapter.getItem(i)._id);
        return ids;
    }
}
