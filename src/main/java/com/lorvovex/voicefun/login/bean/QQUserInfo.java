/*
 * Holds three profile strings behind getters; no code here sets them, so each getter returns null
 * until the fields are filled by whoever builds the object.
 */
package com.lorvovex.voicefun.login.bean;

/**
 * The QQ user's profile as returned by the QQ SDK's get_user_info.
 */
public class QQUserInfo {
    private String nickname;
    // "男" or "女"
    private String gender;
    private String figureurl_qq;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }
}
