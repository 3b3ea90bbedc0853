// Stand-in for the Umeng social SDK (see UMSocialService): what one share carries.
package com.umeng.socialize.media;

public class ShareContent {
    public String title;
    public String text;
    public String targetUrl;
    public UMImage image;

    public void d(String title) {
        this.title = title;
    }

    public void a(String text) {
        this.text = text;
    }

    public void b(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void a(UMImage image) {
        this.image = image;
    }

    @Override public String toString() {
        return title + " | " + text + " | " + targetUrl + " | " + image;
    }
}
