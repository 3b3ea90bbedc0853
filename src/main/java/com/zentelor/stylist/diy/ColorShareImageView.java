/*
 * Image view that opens a bottom-sheet share menu for an image file and routes the chosen entry to
 * the matching UMShareUtil share call. A click does nothing until setupShare has been called. Each
 * click builds a fresh sheet, and each choice resets the share title and content before sharing.
 * The class also holds a report request helper and a builder for a suit's page address, and
 * neither takes part in the share path.
 */
package com.zentelor.stylist.diy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cocosw.bottomsheet.BottomSheet;
import com.zentelor.share.UMShareUtil;
import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;

import retrofit.client.Response;

public class ColorShareImageView extends ImageView {

    @TargetApi(21)
    public ColorShareImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ColorShareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColorShareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorShareImageView(Context context) {
        super(context);
    }

    /**
     * The file reference is captured here, but it is wrapped into a UMImage only when a menu entry
     * is chosen, not when setupShare runs.
     */
    public void setupShare(final Activity activity, final File file) {

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                new BottomSheet.Builder(activity, R.style.MyBottomSheetDialog).sheet(R.menu.share)
                        .listener(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Title and content are set again on every selection, before the
                                // platform call.
                                UMShareUtil.getInstance(activity).setShareTitle("");
                                UMShareUtil.getInstance(activity).setShareContent("U搭");
                                UMImage picture = new UMImage(activity, file);
                                // which is the menu item id from R.menu.share. An id outside the
                                // four cases shares nothing, although title and content are
                                // already set. Every branch passes a null toast.
                                switch (which) {
                                    case R.id.friends:
                                        shareToFriends(activity, picture, null);
                                        break;
                                    case R.id.weibo:
                                        shareToWeibo(activity, picture, null);
                                        break;
                                    case R.id.qq:
                                        shareToQq(activity, picture, null);
                                        break;
                                    case R.id.wechat:
                                        shareToWechat(activity, picture, null);
                                        break;
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * Sends a report for suitId through the given Api. The id is also wrapped in a one-element
     * list that goes to the RetrofitAuthCallback together with the tag "report". The activity must
     * implement BaseViewI, or the cast throws ClassCastException.
     */
    private void reportSuit(final Activity activity, String suitId, Retrofit.Api api) {

        final ArrayList<String> reports = new ArrayList<String>();
        reports.add(suitId);
        api.report(suitId, new RetrofitAuthCallback<RetrofitBeam>(
                (BaseViewI) activity, "report", reports) {

            @Override
            public void success(RetrofitBeam beam, Response response) {

                handleReportResult(beam, response);
            }

            // super.success runs first, so the inherited isSuccess flag is read only after the
            // base callback has handled the reply. A toast appears only when that flag is true.
            public void handleReportResult(RetrofitBeam beam, Response response) {

                super.success(beam, response);

                if (isSuccess) {
                    ((BaseViewI) activity).showToast("举报成功");
                }
            }
        });
    }

    /**
     * suitId is appended as is, between "/suit/" and "/page". For suitId 42, the result ends in
     * /suit/42/page.
     */
    public String buildPageUrl(String suitId) {
        StringBuffer buf = new StringBuffer();
        buf.append("http://api.stylist.example/v2");
        buf.append("/suit/");
        buf.append(suitId);
        buf.append("/page");

        return buf.toString();
    }

    /**
     * The four share helpers differ only in the UMShareUtil method they call: circle, Sina, QQ or
     * Weixin. Each passes the toast argument straight through.
     */
    private void shareToFriends(Activity activity, UMImage image, String toast) {

        UMShareUtil.getInstance(activity).shareToCircle(image, toast);
    }

    final void shareToWeibo(Activity activity, UMImage image, String toast) {
        UMShareUtil.getInstance(activity).shareToSina(image, toast);
    }

    final void shareToQq(Activity activity, UMImage image, String toast) {
        UMShareUtil.getInstance(activity).shareToQQ(image, toast);
    }

    final void shareToWechat(Activity activity, UMImage image, String toast) {
        UMShareUtil.getInstance(activity).shareToWeixin(image, toast);
    }
}
