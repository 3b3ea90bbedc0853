/*
 * Carries a session id, its expiry, its creation time and the associated User as public fields;
 * expireIn and createTime are boxed, so they stay null when not supplied.
 */
package com.taobao.tae.sdk.model;

public class InternalSession {
    public String sid;
    public Integer expireIn;
    public Long createTime;

    public User user;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InternalSession [sid=");
        builder.append(sid);
        builder.append(", expireIn=");
        builder.append(expireIn);
        builder.append(", createTime=");
        builder.append(createTime);
        // The user is appended through its own toString, or as "null" when there is no user.
        builder.append(", user=");
        builder.append(user);
        builder.append("]");
        return builder.toString();
    }
}
