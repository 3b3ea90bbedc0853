// Stand-in for the Umeng social SDK (see UMSocialService): the QQ share handler.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

public class UMQQSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }

    /** Adds the handler to the SDK, so shares to QQ go out. */
    public void i() {
        UMSocialService.handlers.add(SHARE_MEDIA.g);
    }
}
