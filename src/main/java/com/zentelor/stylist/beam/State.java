/*
 * Holds a status message, a success flag and a numeric code.
 */
package com.zentelor.stylist.beam;

public class State {

    public String msg;
    public boolean success;
    public int code;

}
