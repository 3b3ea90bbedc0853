/*
 * Keeps the app's list of bound accounts as one JSON array string in a private SharedPreferences
 * file, and announces each change with a broadcast. saveAttach and removeByAppId both read the
 * whole array, rebuild it in memory, commit it back and then broadcast, so a broadcast follows
 * only a successful write. getAttachList turns the same array back into AttachInfo objects.
 * Entries are keyed by appID: saving replaces an entry with the same appID, and removing drops
 * every match. JSON errors are logged and swallowed, which leaves the stored list and listeners
 * untouched.
 */
package com.alibaba.cchannel.kernel.persistence;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.cchannel.kernel.offline.AttachInfo;
import com.alibaba.cchannel.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存应用绑定的账号列表
 *
 */
public final class AttachStore {

    /**
     * Used both to open the SharedPreferences file and to send the sync broadcasts.
     */
    private Context context;

    public AttachStore(Context context) {
        this.context = context;
    }


    /**
     * 用户账号信息保存在SharedPreference中，并广播同步
     *
     * @param attachInfo
     */
    public final void saveAttach(AttachInfo attachInfo) {
        // The same string names both the preferences file and the single key inside it that holds
        // the array.
        String key = "attach_list";
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        String attachJsonAry = sp.getString(key, null);
        try {
            List<JSONObject> attachArray = new ArrayList<JSONObject>();
            // A null value means nothing has been saved yet, so the merge starts from an empty
            // list.
            if (attachJsonAry != null) {
                JSONArray attachTmpArray = new JSONArray(attachJsonAry);
                for (int i = 0; i < attachTmpArray.length(); i++) {
                    JSONObject jsonObject = attachTmpArray.getJSONObject(i);
                    attachArray.add(jsonObject);
                }
            }
            // Built before the merge so that the broadcast carries exactly the entry being saved.
            JSONObject thisAttach = toJson(attachInfo);
            attachArray = mergeAttachInfo(attachArray, attachInfo);
            JSONArray rootArray = new JSONArray(attachArray);
            // commit() writes synchronously, so the new list is stored before any listener
            // receives the broadcast.
            sp.edit().putString(key, rootArray.toString()).commit();
            Intent intent = new Intent();
            intent.setAction("com.alibaba.cchannel.action.APP_INFO_SYNC");
            intent.putExtra("attachJson", thisAttach.toString());
            intent.putExtra("syncType", "add");
            // Restricts delivery of the intent to receivers in this app's own package.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (JSONException e) {
        	Log.e("CloudChannel", "save", e);
        }
    }

    public final void removeByAppId(int appId) {
        String key = "attach_list";
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        String attachJsonAry = sp.getString(key, null);
        try {
            JSONArray attachArray = null;
            if (attachJsonAry != null) {
                attachArray = new JSONArray(attachJsonAry);
            }
            // Entries whose appID differs from the argument are kept, with -1 passed as the
            // fallback for entries without an appID. When nothing was stored, an empty array is
            // still written.
            List<JSONObject> jsonArray = new ArrayList<JSONObject>();
            if (attachArray != null) {
                for (int i = 0; i < attachArray.length(); i++) {
                    JSONObject jsonObject = attachArray.getJSONObject(i);
                    if (appId != JsonUtil.getInt(jsonObject, "appID", -1)) {
                        jsonArray.add(jsonObject);
                    }
                }
            }
            JSONArray rootArray = new JSONArray(jsonArray);
            sp.edit().putString(key, rootArray.toString()).commit();
            Intent intent = new Intent();
            intent.setAction("com.alibaba.cchannel.action.APP_INFO_SYNC");
            // The remove broadcast carries only the int appID, and it is sent whether or not any
            // entry matched.
            intent.putExtra("appID", appId);
            intent.putExtra("syncType", "remove");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (JSONException e) {
            Log.e("CloudChannel", "removeByAppKey", e);
        }
    }

    /**
     * uid and appID are stored as strings through concatenation, so appId 7 becomes "7".
     * mergeAttachInfo's getInt can still read them because org.json converts numeric strings.
     */
    private static JSONObject toJson(AttachInfo attachInfo) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", attachInfo.getUid() + "");
        jsonObject.put("appID", attachInfo.getAppId() + "");
        jsonObject.put("packageName", attachInfo.getPackageName());
        jsonObject.put("account", attachInfo.getAccount());
        return jsonObject;
    }

    /**
     * Returns a new list in stored order: an entry with the same appID is replaced in place, and
     * otherwise the new entry is appended. For example, with stored appIDs [5, 7], saving appId 7
     * gives [5, new 7] and saving 9 gives [5, 7, 9]. An entry whose appID can't be read as an int
     * throws JSONException, which aborts the whole save.
     */
    private static List<JSONObject> mergeAttachInfo(List<JSONObject> arrayAttachInfo, AttachInfo attachInfo) throws JSONException {
        List<JSONObject> result = new ArrayList<JSONObject>();
        if (arrayAttachInfo == null || arrayAttachInfo.size() == 0) {
            result.add(toJson(attachInfo));
        } else {
            boolean find = false;
            for (JSONObject jsonObject : arrayAttachInfo) {
                if (jsonObject.getInt("appID") == attachInfo.getAppId()) {
                    find = true;
                    result.add(toJson(attachInfo));
                } else {
                    result.add(jsonObject);
                }
            }
            if (!find) {
                result.add(toJson(attachInfo));
            }
        }
        return result;
    }

    /**
     * Returns an empty list when nothing is stored. If parsing fails partway, the error is logged
     * and the entries read so far are returned. -1 is passed as the fallback for uid and appID.
     */
    public final List<AttachInfo> getAttachList() {
        String key = "attach_list";
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        String attachJsonAry = sp.getString(key, null);
        List<AttachInfo> attachInfoList = new ArrayList<AttachInfo>();
        try {
            JSONArray attachArray = null;
            if (attachJsonAry != null) {
                attachArray = new JSONArray(attachJsonAry);
            }
            if (attachArray != null) {
                for (int i = 0; i < attachArray.length(); i++) {
                    JSONObject jsonObject = attachArray.getJSONObject(i);
                    AttachInfo attachInfo = new AttachInfo();
                    attachInfo.setUid(JsonUtil.getInt(jsonObject, "uid", -1));
                    attachInfo.setAppId(JsonUtil.getInt(jsonObject, "appID", -1));
                    attachInfo.setPackageName(JsonUtil.getString(jsonObject, "packageName"));
                    attachInfo.setAccount(JsonUtil.getString(jsonObject, "account"));
                    attachInfoList.add(attachInfo);
                }
            }
        } catch (JSONException e) {
        	Log.e("CloudChannel", "getAttachList", e);
        }
        return attachInfoList;
    }
}
