// Stand-in for the Umeng social SDK (see UMSocialService): the share listener.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {
    public interface SnsPostListener {
        /** The share starts. */
        void a();

        /** The share ended with a status code, 200 when it went out. */
        void a(SHARE_MEDIA media, int code, SocializeEntity entity);
    }
}
