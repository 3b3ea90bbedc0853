// Stand-in for the Umeng social SDK (see UMSocialService): share content for WeChat moments.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.ShareContent;

public class CircleShareContent extends ShareContent {
}
