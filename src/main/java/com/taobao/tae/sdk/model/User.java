/*
 * Signed-in user model; getUserNick reads nick, and toString shows it.
 */
package com.taobao.tae.sdk.model;

public class User {

    public String nick;

    @Override
    public String toString() {
        return "User [nick=" + nick + "]";
    }
}
