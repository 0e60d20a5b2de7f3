/*
 * Pairs a UserInfo with two long times, breakTime and friendTime, and an isPassive flag, using
 * plain accessors with no checks.
 */
package com.lorvovex.voicefun.bussinessModel.bean;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class ExBean {

    private long breakTime;
    private long friendTime;
    /**
     * The accessors are isPassive() and setPassive, so the JavaBeans property name is passive, not
     * isPassive.
     */
    private boolean isPassive;
    private UserInfo userInfo;

    public long getBreakTime() {
        return breakTime;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isPassive() {
        return isPassive;
    }

    public void setBreakTime(long breakTime) {
        this.breakTime = breakTime;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public void setPassive(boolean passive) {
        isPassive = passive;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
