// Stand-in for the Umeng social SDK (see UMSocialService): the WeChat share handler, for chats or,
// once d(true) is set, for moments.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public class UMWXHandler {
    private boolean circle;

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    /** Makes this the handler for WeChat moments. */
    public void d(boolean toCircle) {
        circle = toCircle;
    }

    /** Adds the handler to the SDK. */
    public void i() {
        UMSocialService.handlers.add(circle ? SHARE_MEDIA.j : SHARE_MEDIA.i);
    }
}
