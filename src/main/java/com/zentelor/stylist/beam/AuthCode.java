/*
 * Holds a single token string field, ptoken, with no behavior.
 */
package com.zentelor.stylist.beam;

public class AuthCode {
    public String ptoken;
}
