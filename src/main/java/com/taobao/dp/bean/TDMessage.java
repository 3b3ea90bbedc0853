/*
 * Two public string fields, which DeviceInfoJson maps to columns by field name.
 */
package com.taobao.dp.bean;

/**
 * 可信设备的本地记录：每个字段是本地表的一列（见 DbConfig）
 */
public final class TDMessage
{
  public String deviceId;
  public String token;
}
