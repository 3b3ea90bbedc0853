// Stand-in for the Umeng social SDK (see UMSocialService): a shared image, from a file or a URL.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    public final Object source;

    public UMImage(Context context, File file) {
        source = file;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    @Override public String toString() {
        return String.valueOf(source);
    }
}
