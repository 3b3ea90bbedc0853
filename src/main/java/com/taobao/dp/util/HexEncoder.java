/*
 * Converts each byte to two lowercase hex digits, high nibble first, masking away sign extension:
 * {(byte) 0xA0, 1} gives "a001".
 */
package com.taobao.dp.util;

public final class HexEncoder
{
  private static final char[] DIGITS = "0123456789abcdef".toCharArray();

  /** 字节数组转小写十六进制串 */
  public static String encode(byte[] data)
  {
    StringBuilder sb = new StringBuilder(data.length * 2);
    for (byte b : data) {
      sb.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
    }
    return sb.toString();
  }
}
