/*
 * Holds a user's avatar string and name as plain fields.
 */
package com.zentelor.stylist.beam;

public class UserInfo {

    public String avatar;
    public String name;
}
