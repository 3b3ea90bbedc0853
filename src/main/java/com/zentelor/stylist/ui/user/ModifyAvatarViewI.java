/*
 * Interface with a single method, refreshAvatar, that a view implements so it can be told to
 * refresh its avatar.
 */
package com.zentelor.stylist.ui.user;

public interface ModifyAvatarViewI {
    public void refreshAvatar();
}
