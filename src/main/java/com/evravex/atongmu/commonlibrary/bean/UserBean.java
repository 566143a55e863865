/*
 * Holds the signed-in user's id, token and validity period. It extends LitePalSupport so it can be
 * saved to and loaded from the local database. Contant.userBean keeps the live instance, and it is
 * null when nobody is signed in.
 */
package com.evravex.atongmu.commonlibrary.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 登录用户: 令牌与有效期
 */
public class UserBean extends LitePalSupport {
    private String uid;//用户 id
    private String token;//令牌
    /**
     * The units differ: expire is in seconds and loginTime in milliseconds. The end time in
     * milliseconds is loginTime + expire * 1000; for example, 1000 + 7200 * 1000 = 7201000. Use
     * long arithmetic so the product cannot overflow.
     */
    private long expire;//有效期（秒）
    private long loginTime;//登录时间（毫秒）
    private String userName;//昵称
    private String userAvatar;//头像
    private String address;//所在地

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
