// Stand-in for the Umeng update SDK (not served by any registry). It compares the app's own
// versionCode with the newest version this stand-in knows (none unless newestVersionCode is set),
// shows a plain prompt naming a newer version on the context it was given, as the SDK shows its own,
// and reports the outcome to the update listener: 0 when a newer version exists, 1 when not.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class UmengUpdateAgent {
    /** The newest published versionCode known to the stand-in; 0 means none is known. */
    public static int newestVersionCode;

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Manual check, asked for by the user. */
    public static void b(Context context) {
        check(context);
    }

    /** Automatic check at start. */
    public static void c(Context context) {
        check(context);
    }

    private static void check(Context context) {
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            current = 0;
        }
        boolean newer = newestVersionCode > current;
        UpdateResponse response = new UpdateResponse(newer, newer ? newestVersionCode : current);
        Log.i("UmengUpdateAgent", "installed " + current + ", newest known " + newestVersionCode);
        if (newer) {
            new AlertDialog.Builder(context).setTitle("发现新版本")
                    .setMessage("新版本 " + newestVersionCode + " 可以更新").setPositiveButton("关闭", null).show();
        }
        if (listener != null) {
            listener.onUpdateReturned(newer ? 0 : 1, response);
        }
    }
}
