// Stand-in for the Umeng social SDK (not served by any registry; a share service, not rebuilt).
// It keeps the content set for sharing and every share posted, in `shared`. A post reaches a
// target only when a handler for it was added (UMWXHandler, UMQQSsoHandler; Sina needs none):
// the listener then hears code 200, else 400.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.ShareContent;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class UMSocialService {
    /** Targets whose handler was added to the SDK. */
    public static final Set<SHARE_MEDIA> handlers = EnumSet.of(SHARE_MEDIA.e);

    public final List<SocializeEntity> shared = new ArrayList<>();
    private final Config config = new Config();
    private ShareContent content;

    public static class Config {
        public boolean toastClosed;

        /** Closes the SDK's own toasts. */
        public void o() {
            toastClosed = true;
        }
    }

    public Config c() {
        return config;
    }

    /** Sets the content of the next share. */
    public void a(ShareContent content) {
        this.content = content;
    }

    /** Posts the content to a target. */
    public void a(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        post(media, listener);
    }

    /** Shares the content to a target directly from an activity. */
    public void b(Activity activity, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        post(media, listener);
    }

    private void post(SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        if (listener != null) listener.a();
        SocializeEntity entity = new SocializeEntity(media, content);
        int code = 400;
        if (handlers.contains(media)) {
            shared.add(entity);
            code = 200;
        }
        Log.i("UMSocialService", media + " " + code + ": " + content);
        if (listener != null) listener.a(media, code, entity);
    }
}
