/*
 * Moves TDMessage data between callers and a content uri: queryMessages turns each cursor row into
 * a TDMessage through a column-to-value map, and insertMessages writes a map as one ContentValues
 * row. Both swallow failures and report them only through their return value.
 */
package com.taobao.dp.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taobao.dp.bean.TDMessage;
import com.taobao.dp.util.DeviceInfoJson;
import com.taobao.dp.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TDMessageStore
{
  /**
   * 查询uri下的记录并转换为TDMessage列表
   */
  public static List<TDMessage> queryMessages(Context ctx, Uri uri, String[] projection) {
    List<TDMessage> message = new ArrayList<TDMessage>();

    Cursor cursor = null;
    try {
      cursor = ctx.getContentResolver().query(uri, projection, null, null, null);

      // Each row yields a map keyed by the projection names, so projection must list columns the
      // cursor has; no rows leave the list empty.
      if ((cursor != null) && (cursor.moveToFirst())) {
        do {
          TDMessage item = new TDMessage();
          Map<String, String> attr = new HashMap<String, String>();

          for (int i = 0; i < projection.length; i++) {
            attr.put(projection[i], cursor.getString(cursor.getColumnIndex(projection[i])));
          }

          DeviceInfoJson.populate(item, attr);
          message.add(item);
        }
        while (cursor.moveToNext());
        cursor.close();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    } catch (Error err) {
      Logger.log("err", "cusorErr");
    }
      finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return message;
  }

  /**
   * 将属性写入uri对应的表，成功返回true
   */
  public static boolean insertMessages(Context ctx, Uri uri, Map<String, String> attrs)
  {
    boolean suc = false;
    try {
      ContentValues val = new ContentValues();

      // An empty map returns false without calling the resolver.
      if (attrs.isEmpty()) {
        suc = false;
      } else {
        for (Map.Entry<String, String> entry : attrs.entrySet()) {
          val.put(entry.getKey(), entry.getValue());
        }

        ctx.getContentResolver().insert(uri, val);
        // Success means only that insert returned without throwing; a null attrs map lands in the
        // catch and yields false.
        suc = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
      suc = false;
    }
    return suc;
  }
}
