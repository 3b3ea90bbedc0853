package com.zentelor.stylist.diy;

import static com.zentelor.stylist.StandIns.await;
import static com.zentelor.stylist.StandIns.idle;
import static com.zentelor.stylist.StandIns.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.zentelor.stylist.R;
import com.zentelor.stylist.StandIns;
import com.zentelor.stylist.ui.home.HomeActivity;
import com.zentelor.stylist.utils.SharePreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The share sheet of a suit card: the four targets through the Umeng stand-in, copy link and report. */
@RunWith(RobolectricTestRunner.class)
public class ShareImageViewTest {
    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void sharesTheSuitPageCopiesItsLinkAndReportsIt() throws Exception {
        HomeActivity home = standIns.home();
        ShareImageView share = StandIns.card(home, 0).share;
        // The targets are picked in this order, so entry i of the shared list belongs to target i.
        for (String target : new String[]{"微信朋友圈", "微信好友", "QQ", "新浪微博"}) pick(share, target);

        List<SocializeEntity> shared = UMServiceFactory.a("com.umeng.share").shared;
        assertEquals(4, shared.size());
        String page = "http://api.outfit.example/v2/suit/suit-1/page";
        for (int i = 0; i < 4; i++) {
            SocializeEntity entity = shared.get(i);
            // Index i of this media list is paired with index i of the target array above.
            assertEquals(Arrays.asList(SHARE_MEDIA.j, SHARE_MEDIA.i, SHARE_MEDIA.g, SHARE_MEDIA.e).get(i), entity.media);
            assertEquals(page, entity.content.targetUrl);
            assertEquals(standIns.server.url() + "/img/8d6e63.png", entity.content.image.source);
        }
        assertEquals("秋日焦糖风衣，温暖又干练", shared.get(0).content.title);
        // Each card shares its own title, whichever card was bound last.
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_view);
        list.scrollToPosition(1);
        // Idling 500 ms lets the RecyclerView lay out and bind card 1 before its share button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        pick(StandIns.card(home, 1).share, "微信好友");
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Card 1 shares first and card 0 second, after card 1 was bound last. Entries 4 and 5
        // therefore show that each card uses its own title, not the one bound most recently.
        pick(share, "QQ");
        assertEquals("清新白T配牛仔，周末出街刚刚好", shared.get(4).content.title);
        assertEquals("秋日焦糖风衣，温暖又干练", shared.get(5).content.title);

        pick(share, "复制链接");
        // The copy toast is checked straight away without await, because it is expected to appear
        // without a server round trip.
        assertEquals("链接复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(page, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pick(share, "举报");
        await(() -> "举报成功".equals(toast()));
        // Reports are kept per suit id as a set of user ids, so one report from this user gives a
        // singleton set.
        assertEquals(Collections.singleton(SharePreUtils.getString(home, "uid")), standIns.server.suits.reports.get("suit-1"));
    }

    /** Opens the share sheet and taps the item with this title. */
    private static void pick(ShareImageView share, String title) {
        share.performClick();
        // idle runs the main looper so the dialog opened by the click is shown before
        // getLatestDialog reads it.
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        AdapterView<?> items = find(sheet.getWindow().getDecorView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            Object item = items.getAdapter().getItem(i);
            // Only MenuItem entries are matched, by their title text; any other adapter item is
            // skipped.
            if (item instanceof MenuItem && title.equals(((MenuItem) item).getTitle().toString())) {
                // The clicked row view comes from the adapter with a null convertView, as a
                // freshly created row would.
                items.performItemClick(items.getAdapter().getView(i, null, items), i, items.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        // No matching title fails the test here, instead of the later asserts failing less
        // clearly.
        throw new AssertionError("no item " + title);
    }

    /**
     * Searches depth first in child order and returns the first AdapterView found, or null when
     * the tree has none.
     */
    private static AdapterView<?> find(View view) {
        if (view instanceof AdapterView) return (AdapterView<?>) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
