// Stand-in for the Umeng social SDK (see UMSocialService): share content for Sina.
package com.umeng.socialize.media;

public class SinaShareContent extends ShareContent {
}
