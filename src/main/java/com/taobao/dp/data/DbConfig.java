/*
 * Supplies the fixed name and version of the local SQLite database and its table layout, which the
 * static block derives once from a new TDMessage.
 */
package com.taobao.dp.data;

import com.taobao.dp.bean.TDMessage;
import com.taobao.dp.util.DeviceInfoJson;

/**
 * 本地数据库相关配置信息
 *
 */
public final class DbConfig
{
  private static String DB_NAME = "trustedDevice.db";
  private static int DB_VERSION = 1;
  private static String[] TABLE_NAMES;
  private static String[][] TABLE_COLUMNS;

  static
  {
    // Index i of both arrays describes one table; the provider reads and writes only index 0.
    TABLE_NAMES = new String[] { DeviceInfoJson.getTableName(new TDMessage()) };
    TABLE_COLUMNS = new String[][] { DeviceInfoJson.getColumnNames(new TDMessage()) };
  }

  public static String getDbName()
  {
    return DB_NAME;
  }

  public static int getDbVersion()
  {
    return DB_VERSION;
  }

  public static String[] getTableNames()
  {
    return TABLE_NAMES;
  }

  public static String[][] getTableColumns()
  {
    return TABLE_COLUMNS;
  }
}
