// Stand-in for the Umeng update SDK's listener (see UmengUpdateAgent).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
