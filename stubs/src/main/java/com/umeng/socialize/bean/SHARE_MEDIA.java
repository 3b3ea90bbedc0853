// Stand-in for the Umeng social SDK (not served by any registry; a share service, not rebuilt).
// The share targets under the names the app calls: e Sina Weibo, g QQ, i WeChat, j WeChat moments.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    e, g, i, j
}
