/*
 * Image view that, once setupShare is called, opens a bottom-sheet share menu on tap. The chosen
 * item is routed to a share channel, a link copy or a report request. The suit page address is
 * built once at setup and reused both as the share content and as the copied link. The share title
 * is pushed into the shared UMShareUtil instance before each action. The activity passed in is
 * cast to BaseActivity for copying and to BaseViewI for reporting, so it must be both.
 */
package com.zentelor.stylist.diy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cocosw.bottomsheet.BottomSheet;
import com.zentelor.share.UMShareUtil;
import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.ui.common.BaseActivity;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitAuthCallback;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

import retrofit.client.Response;

public class ShareImageView extends ImageView {
    @SuppressWarnings("UnusedDeclaration")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShareImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ShareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ShareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareImageView(Context context) {
        super(context);
    }

    public void setupShare(final Activity activity,
                           final Retrofit.Api api,
                           final String suitId,
                           final String imageUrl,
                           final String shareTitle) {

        // Built once here, so every menu choice from this setup shares the same page address.
        final String pageUrl = buildSuitUrl(suitId);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new BottomSheet.Builder(activity, R.style.MyBottomSheetDialog).sheet(R.menu.share)
                        .listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // The title is set before the switch, so it is set even when the
                                // chosen id matches no case and nothing else happens.
                                UMShareUtil.getInstance(activity).setShareTitle(shareTitle);
                                // The image is built from the URL for every choice, including copy
                                // and report, which do not use it.
                                UMImage umImage = new UMImage(getContext(), imageUrl);
                                switch (which) {
                                    case R.id.friends:
                                        shareToFriends(activity, umImage, pageUrl);
                                        break;
                                    // Copies the page address as plain text labelled link and
                                    // shows a toast confirming the copy. This path needs the
                                    // activity to be a BaseActivity.
                                    case R.id.link:
                                        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", pageUrl));
                                        ((BaseActivity) activity).showToast("链接复制成功");
                                        break;
                                    case R.id.qq:
                                        shareToQq(activity, umImage, pageUrl);
                                        break;
                                    case R.id.wechat:
                                        shareToWechat(activity, umImage, pageUrl);
                                        break;
                                    case R.id.weibo:
                                        shareToWeibo(activity, umImage, pageUrl);
                                        break;
                                    // Reporting needs the activity to be a BaseViewI, because
                                    // reportSuit casts it for the callback and for the toast.
                                    case R.id.report:
                                        reportSuit(activity, suitId, api);
                                        break;
                                }
                            }
                        }).show();
            }
        });
    }

    private void reportSuit(final Activity activity, String id, Retrofit.Api api) {
        // The callback receives the id wrapped in a one-element list, together with the tag
        // report.
        final ArrayList<String> items = new ArrayList<>();
        items.add(id);
        api.report(id, new RetrofitAuthCallback((BaseViewI) activity, "report", items) {
            @Override
            public void success(Object beam, Response response) {
                // Casts the result to RetrofitBeam, so a result of any other type would throw
                // ClassCastException here.
                onReported((RetrofitBeam) beam, response);
            }

            void onReported(RetrofitBeam beam, Response response) {
                // The superclass handling runs first. Only after it does the inherited isSuccess
                // flag get read to decide whether to show the success toast.
                super.success(beam, response);
                if (isSuccess) {
                    ((BaseViewI) activity).showToast("举报成功");
                }
            }
        });
    }

    /**
     * Joins a fixed base address, /suit/, the id and /page, so for id 42 the result ends in
     * /suit/42/page. A null id is appended as the text null.
     */
    public String buildSuitUrl(String longId) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("http://api.outfit.example/v2");
        buffer.append("/suit/");
        buffer.append(longId);
        buffer.append("/page");
        return buffer.toString();
    }

    /**
     * Each share helper passes the page address as text content, along with the image, to the
     * matching UMShareUtil channel.
     */
    private void shareToFriends(Activity activity, UMImage image, String shareContent) {
        UMShareUtil.getInstance(activity).shareToCircle(image, shareContent);
    }


    final void shareToWeibo(Activity activity, UMImage image, String shareContent) {
        UMShareUtil.getInstance(activity).shareToSina(image, shareContent);
    }

    final void shareToQq(Activity activity, UMImage image, String shareContent) {
        UMShareUtil.getInstance(activity).shareToQQ(image, shareContent);
    }

    final void shareToWechat(Activity activity, UMImage image, String shareContent) {
        UMShareUtil.getInstance(activity).shareToWeixin(image, shareContent);
    }
}
