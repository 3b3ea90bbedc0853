/*
 * Row of product thumbnails with prices. setGoods rebuilds the children from a list of Clothes and
 * wires each image to open the item's detail page through the Taobao TAE SDK. animateIn slides the
 * items in from the right in staggered pairs. Children are kept as image/price pairs, with the
 * image at an even index and the price at the next odd one. Both setGoods and animateIn depend on
 * that order.
 */
package com.zentelor.stylist.diy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;
import com.zentelor.stylist.R;
import com.zentelor.stylist.beam.Clothes;
import com.zentelor.stylist.utils.PicassoUtil;
import com.makeramen.RoundedImageView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TaokeParams;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.List;

import ru.noties.debug.Debug;

public class GoodsLayout extends LinearLayout {

    private static final int STAGGER_DELAY = 200;
    private static final int SLIDE_DURATION = 1000;
    private static final Skill EASING = Skill.BackEaseOut;
    private static final Techniques ANIMATION_TECHNIQUE = Techniques.SlideInRight;

    @TargetApi(21)
    public GoodsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsLayout(Context context) {
        super(context);
    }

    /**
     * removeAllViews runs first, so repeated calls don't pile up items. All items are inflated
     * before any is filled, and each inflation of goods_item_layout is taken to add two children.
     * With 3 items there are 6 children, and item 1 uses the image at index 2 and the price at
     * index 3.
     */
    public void setGoods(final Activity activity, List<Clothes> goodsList) {

        removeAllViews();

        for (int i = 0; i < goodsList.size(); i++) {
            inflate(getContext(), R.layout.goods_item_layout, GoodsLayout.this);
        }

        for (int i = 0; i < goodsList.size(); i++) {

            final Clothes clothes = goodsList.get(i);
            TextView goodsPriceTv = (TextView) getChildAt(i * 2 + 1);
            // The price follows a yuan sign, and clothes.price is concatenated as is.
            goodsPriceTv.setText("￥" + clothes.price );

            RoundedImageView goodsIv = (RoundedImageView) getChildAt(2 * i);
            PicassoUtil.loadClothesImage(getContext(), clothes.img, goodsIv);

            // clothes is a final local for each pass of the loop, so each image opens its own
            // item.
            goodsIv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    openTaobaoItem(activity, clothes.openid, clothes.mall);
                }
            });
        }
    }

    /**
     * Opens the item's detail page with default web view settings and fixed TaokeParams. isTmall
     * is sent as 2 when true and 1 when false. The callback only logs: a pay success, or on
     * failure whether the code equals QUERY_ORDER_RESULT_EXCEPTION, followed by the code and
     * message.
     */
    final void openTaobaoItem(Activity activity, String itemID, boolean isTmall) {

        TaeWebViewUiSettings tbWebViewUiSettings = new TaeWebViewUiSettings();

        TaokeParams taokeParams = new TaokeParams();
        taokeParams.pid = "YOUR_TAOKE_PID";
        taokeParams.unionId = "test";

        TaeSDK.showTaokeItemDetail(activity, new TradeProcessCallback() {

            public void onPaySuccess(TradeResult tradeResult) {
                Debug.d("支付成功");
            }

            public void onFailure(int code, String msg) {
                if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
                    Debug.d("确认交易订单失败");
                } else {
                    Debug.d("交易取消");
                }
                Debug.d("code = " + code + " --- " + "msg = " + msg);
            }
        }, tbWebViewUiSettings, itemID, isTmall ? 2 : 1, null, taokeParams);
    }

    /**
     * Pairs start 200 ms apart: the first image and price at 0, the second pair at 200, the third
     * at 400. The whole layout also slides in at the same time, so the items move inside a moving
     * parent.
     */
    public void animateIn() {
        int delay = 0;

        for (int i = 0; i < getChildCount(); i+=2) {

            scheduleSlideIn(getChildAt(i), delay);
            scheduleSlideIn(getChildAt(i+1), delay);
            delay += STAGGER_DELAY;
        }

        slideIn(GoodsLayout.this);
    }

    private void scheduleSlideIn(final View view, int delay) {
        view.setVisibility(View.INVISIBLE);
        view.postDelayed(new Runnable() {
            public void run() {
                view.setVisibility(View.VISIBLE);
                slideIn(view);
            }
        }, delay);
    }

    /**
     * Animates x from getRight() to getLeft(), so the view starts shifted right by its own width.
     * With left 20 and right 220, x moves from 220 to 20 over 1000 ms, with BackEaseOut overshoot.
     * Before layout, both values are 0 and nothing moves.
     */
    final void slideIn(final View view) {
        ValueAnimator animator = Glider.glide(EASING, SLIDE_DURATION, ObjectAnimator
                .ofFloat(view, "x", (float) view.getRight(), (float) view.getLeft()));
        animator.setDuration(SLIDE_DURATION);
        animator.start();
    }
}
