/*
 * Holds screen and image sizes shared across the app; each is set at runtime and stays 0 until
 * assigned.
 */
package com.zentelor.stylist.utils;

public class Constants {
    public static int maxImageWidth;
    public static int screenWidth;
    public static int screenHeight;

    public static int statusBarHeight;
}
