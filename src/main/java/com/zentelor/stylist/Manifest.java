/*
 * Holds the app's custom permission name as a string constant.
 */
package com.zentelor.stylist;

public final class Manifest {
  public static final class permission {
    public static final String jpushMessage = "com.zentelor.stylist.permission.JPUSH_MESSAGE";
  }
}
