/*
 * Wraps Picasso image loading with shared settings. Every request decodes to RGB_565, and the
 * methods differ mainly in placeholder and in whether the result is cropped to an oval. Two
 * transformations are built once and reused: an oval with a 1 dp white border, and a plain oval.
 * Loads are asynchronous, so each method returns before the image arrives; only loadAvatarFile and
 * loadGirlImage report completion.
 */
package com.zentelor.stylist.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zentelor.stylist.R;
import com.zentelor.stylist.ui.common.BaseActivity;
import com.makeramen.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;

public class PicassoUtil {
    /**
     * Shared by loadAvatar and loadClothesImage; oval(true) crops to the ellipse that fits the
     * bitmap and draws the white border around it.
     */
    private static final Transformation ROUNDED_BORDER_TRANSFORMATION = new RoundedTransformationBuilder()
            .borderColor(Color.WHITE)
            .borderWidthDp(1)
            .oval(true)
            .build();

    private static final Transformation ROUNDED_TRANSFORMATION = new RoundedTransformationBuilder()
            .oval(true)
            .build();

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel, so memory halves but
     * transparent areas are lost.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Picasso.with(context)
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .into(imageView);
    }

    public static void loadImageIfNotEmpty(Context context, String url, ImageView imageView) {
        // With a null or empty url nothing is requested, so the view keeps whatever it showed
        // before.
        if(!TextUtils.isEmpty(url)){
            Picasso.with(context)
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.data_image_default)
                    .into(imageView);
        }
    }

    public static void loadAvatar(Activity activity, String url, ImageView imageView) {
        Picasso.with(activity.getApplicationContext())
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.ic_launcher)
                .transform(ROUNDED_BORDER_TRANSFORMATION)
                .into(imageView);
    }

    public static void loadUserAvatar(Activity activity, String url, ImageView imageView) {
        // A null url becomes an empty path, which does not exist, so it goes to the else branch;
        // there, Picasso sets the placeholder without making a request. An existing local path
        // loads from the file; anything else is loaded as a URL string.
        File file = new File(url == null ? "" : url);
        if (file.exists()) {
            Picasso.with(activity.getApplicationContext())
                    .load(file)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.user_avatar_default)
                    .transform(ROUNDED_TRANSFORMATION)
                    .into(imageView);

        } else {
            Picasso.with(activity.getApplicationContext())
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.user_avatar_default)
                    .transform(ROUNDED_TRANSFORMATION)
                    .into(imageView);

        }
    }

    /**
     * activity must be a BaseActivity or the casts inside onSuccess() and onError() throw
     * ClassCastException. Either way the waiting indicator is hidden.
     */
    public static void loadAvatarFile(final Activity activity, File file, ImageView imageView) {
        // The caller is expected to have shown the waiting indicator before this call; Picasso
        // runs the callback on the main thread.
        Picasso.with(activity.getApplicationContext())
                .load(file)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.user_avatar_default)
                .transform(ROUNDED_TRANSFORMATION)
                .into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                ((BaseActivity) activity).hideWaiting();
            }

            @Override
            public void onError() {
                ((BaseActivity) activity).hideWaiting();
            }
        });
    }

    /**
     * Clothes images get the bordered oval, as avatars in loadAvatar do.
     */
    public static void loadClothesImage(Context context, String url, ImageView imageView) {
        Picasso.with(context.getApplicationContext())
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.clothes_default)
                .transform(ROUNDED_BORDER_TRANSFORMATION)
                .into(imageView);
    }

    public static void loadLauncherImage(Activity activity, String url, ImageView imageView) {
        Picasso.with(activity.getApplicationContext())
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.ic_launcher)
                .into(imageView);
    }

    /**
     * The caller's callback learns of success or failure, unlike most other loaders here.
     */
    public static void loadGirlImage(Context context, String url, ImageView imageView, Callback callback) {
        Picasso.with(context.getApplicationContext())
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.girl_default)
                .into(imageView, callback);
    }


}
