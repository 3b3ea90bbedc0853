/*
 * Defines string names shared by writers and readers so both use the same key. UID, SECRET and
 * IS_LOGIN are stored together after login. IS_LOGIN is also what the splash checks to choose its
 * next screen.
 */
package com.zentelor.stylist.utils;

public class KeyStore {
    /**
     * Also used as the response header name that VerifyLoginSuccessUtils reads, so changing this
     * value changes both the stored key and the header looked up; the same holds for UID.
     */
    public static final String SECRET = "secret";
    public static final String UID = "uid";
    /**
     * Read back after login and sent with the user-info update.
     */
    public static final String REG_ID = "reg_id";
    public static final String IS_LOGIN = "is_login";
    public static final String CLOSE_WAIT_DIALOG = "close_wait_dialog";

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String USER_NAME = "user_name";
    public static final String USER_AVATAR = "user_avatar";


    public static final String COLOR_TYPE_JACKET_KEY = "COLOR_TYPE_JACKET";
    public static final String COLOR_TYPE_PACK_KEY = "COLOR_TYPE_PACK";
    public static final String COLOR_TYPE_BOTTOMS_KEY = "COLOR_TYPE_BOTTOMS";
    public static final String COLOR_TYPE_SHOES_KEY = "COLOR_TYPE_SHOES";

    public static final String COLOR_TYPE_COAT_KEY = "COLOR_TYPE_COAT";


    public static final String COLOR_IMAGE_KEY = "COLOR_IMAGE";

    public static final String COLOR_TYPE_SELECTED_KEY = "COLOR_TYPE_SELECTED";

    public static final String COLOR_TRAIN_KEY = "COLOR_TRAIN";
    public static final String COLOR_FROM_HISTORY_KEY = "COLOR_FROM_HISTORY";
    public static final String COLOR_FIRST_WAIT_FINISH_KEY = "COLOR_FIRST_WAIT_FINISH";
    public static final String COLOR_FIRST_TRAIN_FINISH_KEY = "COLOR_FIRST_TRAIN_FINISH";

    public static final String CLIP_IMAGE_FILE_KEY = "CLIP_IMAGE_FILE";
    public static final String CLIP_IMAGE_FINISH_FILE_KEY = "CLIP_IMAGE_FINISH_FILE";
}
