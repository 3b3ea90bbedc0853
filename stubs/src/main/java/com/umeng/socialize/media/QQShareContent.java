// Stand-in for the Umeng social SDK (see UMSocialService): share content for QQ.
package com.umeng.socialize.media;

public class QQShareContent extends ShareContent {
}
