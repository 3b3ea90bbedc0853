// Stand-in for the Umeng social SDK (see UMSocialService): one share that was posted, kept with
// its target and content.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.ShareContent;

public class SocializeEntity {
    public final SHARE_MEDIA media;
    public final ShareContent content;

    public SocializeEntity(SHARE_MEDIA media, ShareContent content) {
        this.media = media;
        this.content = content;
    }
}
