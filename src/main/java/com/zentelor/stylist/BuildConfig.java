package com.zentelor.stylist;

public final class BuildConfig {
  public static final boolean debug = Boolean.parseBoolean("true");
  public static final String applicationId = "com.zentelor.stylist";
  public static final String buildType = "release";
  public static final String flavor = "Mi";
  public static final int versionCode = 8;
  public static final String versionName = "2.2.0";
}
