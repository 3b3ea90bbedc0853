/*
 * Each public upload adapts one kind of listener to a private OnUploaded callback, and the private
 * upload then chains two requests. First getUploadToken runs for the given type string; on
 * success, uploadImage sends the token, the image key and the file as image/jpeg. The second
 * callback is created only inside the first, so the file is never sent without a token. The
 * listener is called only when both requests succeed; a failure at either step ends the chain
 * here.
 */
package com.zentelor.stylist.utils;

import com.zentelor.stylist.beam.RetrofitBeam;
import com.zentelor.stylist.beam.UploadToken;
import com.zentelor.stylist.ui.color.UploadColorTrainImageListener;
import com.zentelor.stylist.ui.common.BaseViewI;
import com.zentelor.stylist.ui.data.DataModifyImageViewI;
import com.zentelor.stylist.ui.user.ModifyAvatarViewI;
import com.zentelor.stylist.utils.net.Retrofit;
import com.zentelor.stylist.utils.net.RetrofitCallback;

import java.io.File;

import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Uploads an image: asks the server for an upload token for the image's use (Type), sends the file
 * with it, and hands the URL the server answers to the listener of that use.
 */
public class FileUpload {
    public enum Type {
        AVATAR, DATA_CARD, TRAIN
    }

    private interface OnUploaded {
        void onUploaded(String url);
    }

    /**
     * Refreshes the avatar on success; the uploaded URL itself is not passed on.
     */
    public static void upload(final ModifyAvatarViewI listener, BaseViewI view, Retrofit.Api api, File file, String type) {
        upload(view, api, file, type, new OnUploaded() {
            @Override
            public void onUploaded(String url) {
                listener.refreshAvatar();
            }
        });
    }

    /**
     * index comes back unchanged, so the listener knows which of its images the URL belongs to.
     */
    public static void upload(final DataModifyImageViewI listener, BaseViewI view, Retrofit.Api api, File file, String type,
                              final int index) {
        upload(view, api, file, type, new OnUploaded() {
            @Override
            public void onUploaded(String url) {
                listener.updateImage(url, index);
            }
        });
    }

    /**
     * The colour values are captured and handed back with the URL exactly as given, nulls
     * included.
     */
    public static void upload(final UploadColorTrainImageListener listener, BaseViewI view, Retrofit.Api api, File file,
                              String type, final Integer jacket, final Integer bottoms, final Integer pack,
                              final Integer shoes, final Integer coat) {
        upload(view, api, file, type, new OnUploaded() {
            @Override
            public void onUploaded(String url) {
                listener.onImageUploaded(url, jacket, bottoms, pack, shoes, coat);
            }
        });
    }

    private static void upload(BaseViewI view, final Retrofit.Api api, final File file, String type, final OnUploaded done) {
        api.getUploadToken(type, new RetrofitCallback<UploadToken>(view) {
            @Override
            public void handleResponse(RetrofitBeam<UploadToken> beam, Response response) {
                // The superclass call comes first, because isSuccess is read right after it.
                super.handleResponse(beam, response);
                if (!isSuccess) {
                    return;
                }
                // baseViewI is taken from the outer RetrofitCallback because the view parameter
                // isn't final and so can't be captured here.
                api.uploadImage(beam.data.token, beam.data.imgKey, new TypedFile("image/jpeg", file),
                        new RetrofitCallback<String>(baseViewI) {
                            @Override
                            public void handleResponse(RetrofitBeam<String> uploaded, Response response) {
                                super.handleResponse(uploaded, response);
                                if (isSuccess) {
                                    // uploaded.data is the image URL the server returned, and it
                                    // goes to the per-use callback.
                                    done.onUploaded(uploaded.data);
                                }
                            }
                        });
            }
        });
    }
}
