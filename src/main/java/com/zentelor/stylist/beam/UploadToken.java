/*
 * Holds a token string and an image key as plain fields.
 */
package com.zentelor.stylist.beam;

public class UploadToken {

    public String token;
    public String imgKey;

}
