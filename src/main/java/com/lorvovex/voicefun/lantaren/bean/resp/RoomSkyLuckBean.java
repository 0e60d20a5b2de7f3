/*
 * Holds one record with a string id, an int balance, a long creation time and the associated
 * UserInfo. The class has only plain accessors and performs no validation.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import com.lorvovex.voicefun.login.bean.UserInfo;

public class RoomSkyLuckBean {
    private UserInfo user;


    /**
     * redId is a String while the other ids in these beans are ints, so it is compared as text,
     * not as a number.
     */
    private String redId;
    private int balance;

    private long createTime;

    public int getBalance() {
        return balance;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRedId() {
        return redId;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
