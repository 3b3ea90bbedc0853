/*
 * Checks the first suit card on the home feed from loading to purchase. The test waits for the
 * photo's spinner to go, then checks that the info overlay is hidden until a tap shows it with its
 * evaluation texts, and it counts the goods row. Tapping the first goods item must open
 * TradeWebViewActivity on the tae server's item page and report a taoke visit. A cancelled trade
 * result delivered back to home must be logged under the Debug tag.
 */
package com.zentelor.stylist.ui.common;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.awaitTimed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.function.refresh.RefreshRecyclerViewAdapter.SuitViewHolder;
import com.zentelor.stylist.ui.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** A suit card: photo, the info overlay a tap shows (description, evaluation, goods) and a goods tap opening the item. */
@RunWith(RobolectricTestRunner.class)
public class BaseSuitFragmentTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void bindsTheSuitAndAGoodsTapOpensTheItemThroughTae() throws Exception {
        HomeActivity home = standIns.home();
        SuitViewHolder card = StandIns.card(home, 0);
        View spinner = card.image.findViewById(R.id.progress_bar);
        // The spinner disappears once the card's photo has loaded, and the overlay is checked only
        // after that.
        awaitTimed(() -> spinner.getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, card.info.getVisibility());
        assertEquals("秋日焦糖风衣，温暖又干练", card.describe.getText().toString());

        card.image.performClick();
        // Two seconds of main-looper time let the tap's reveal of the overlay finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, card.info.getVisibility());
        assertEquals("  流行  86 %", text(card.evaluation, R.id.fashion_text));
        assertEquals("  色彩  78 %", text(card.evaluation, R.id.color_text));
        assertEquals("  干练  知性", text(card.evaluation, R.id.mood_text));
        assertEquals("  通勤  逛街", text(card.evaluation, R.id.occasion_text));
        // Draws the evaluation view once into a 200 by 400 ARGB_8888 bitmap; the score text is
        // asserted only after this draw pass.
        card.evaluation.draw(new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)));
        assertEquals("82%", text(card.evaluation, R.id.score_text));
        // Six children in the goods row: child 0 is the tappable item and child 1 shows a price.
        assertEquals(6, card.goods.getChildCount());
        assertEquals("￥399.0", ((TextView) card.goods.getChildAt(1)).getText().toString());

        // A Tmall item: its page, with the taoke visit reported; the trade page's result reaches the callback.
        card.goods.getChildAt(0).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(TradeWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(standIns.tae.url() + "/item.htm?id=520011", page.getStringExtra("url"));
        // The taoke report reaches the tae server asynchronously, so the test waits for exactly
        // one report.
        await(() -> standIns.tae.taokeReports.size() == 1);
        assertEquals("YOUR_TAOKE_PID", standIns.tae.taokeReports.get(0).get("pid"));
        // receiveResult hands RESULT_CANCELED to home's onActivityResult, and the only trace
        // checked is a Debug log line ending in 交易取消.
        shadowOf(home).receiveResult(page, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowLog.getLogsForTag("Debug").stream().anyMatch(log -> log.msg.endsWith("交易取消")));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
