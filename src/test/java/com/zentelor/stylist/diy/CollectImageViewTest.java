package com.zentelor.stylist.diy;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.card;
import static com.zentelor.stylist.StandIns.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.utils.SharePreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.app.AppServer;
import standin.app.Suits;

/** The collect toggle on a suit card: praise and unPraise per user, the icon following the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class CollectImageViewTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theIconFollowsTheServersAnswer() throws Exception {
        HomeActivity home = standIns.home();
        Suits suits = standIns.server.suits;
        String uid = SharePreUtils.getString(home, "uid");
        CollectImageView collect = card(home, 0).collect;
        // A fresh user's card starts uncollected.
        assertEquals(R.drawable.collect_selector, icon(collect));

        collect.performClick();
        await(() -> icon(collect) == R.drawable.collect_selected_selector);
        assertEquals(Collections.singletonList("suit-1"), suits.praised(uid));
        collect.performClick();
        await(() -> icon(collect) == R.drawable.collect_selector);
        assertEquals(Collections.emptyList(), suits.praised(uid));

        // Praised elsewhere: the next pull binds the card as collected.
        suits.praise(uid, "suit-1", true);
        ((SwipeRefreshLayout.OnRefreshListener) home.getFragmentManager().findFragmentById(R.id.container)).onRefresh();
        // The card is looked up again after the refresh, because the refresh may bind a different
        // view to position 0.
        await(() -> icon(card(home, 0).collect) == R.drawable.collect_selected_selector);

        // From here on every unpraise call is refused. The toast shows the server's message, while
        // the icon and the praise list keep the collected state.
        standIns.server.route("POST", "/suit/unpraise", call -> {
            throw new AppServer.Refused(503, "服务繁忙");
        });
        card(home, 0).collect.performClick();
        await(() -> "服务繁忙".equals(toast()));
        assertEquals(R.drawable.collect_selected_selector, icon(card(home, 0).collect));
        assertEquals(Collections.singletonList("suit-1"), suits.praised(uid));
    }

    /**
     * Uses the Robolectric shadow to recover the drawable resource id the image was created from,
     * so the two selector states can be compared as ids.
     */
    private static int icon(CollectImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
