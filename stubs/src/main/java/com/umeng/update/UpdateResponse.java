// Stand-in for the Umeng update SDK's answer (see UmengUpdateAgent): whether an update exists and
// the versionCode it is about.
package com.umeng.update;

public class UpdateResponse {
    public final boolean hasUpdate;
    public final int versionCode;

    public UpdateResponse(boolean hasUpdate, int versionCode) {
        this.hasUpdate = hasUpdate;
        this.versionCode = versionCode;
    }
}
