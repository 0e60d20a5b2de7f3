/*
 * Holds one microphone seat's state in a room: its id, name, picture, the user currently on it,
 * charm and gift counts, timing values and several status codes. It is a plain mutable holder with
 * a getter and setter per field; isOnMic is the only method that computes anything, matching a
 * user id against the seated user.
 */
package com.lorvovex.voicefun.lantaren.bean;

import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * A new instance starts with micState 2, micShowEditState 1 and micShowState 1, so by the field
 * comments a fresh seat is enabled and shown as empty, with edit state 1; the other numbers start
 * at 0 and micUser at null.
 */
public class MicInfo {

    /**
     * 麦序id
     */
    private int micId;
    /**
     * 麦序名字
     */
    private String micName;
    /**
     * 麦序图片
     */
    private String micPic;
    /**
     * 麦序状态（1=禁用,2=开启) 表示是否启用该麦位
     */
    private int micState = 2;

    /**
     * 上麦用户
     */
    private UserInfo micUser;

    /**
     * 魅力值
     */
    private int profits;

    /**
     * 礼物
     */
    private int giffits;
    /**
     * 上麦时间
     */
    private long takeUpTime;
    private long time;

    /**
     * 自定义的麦位显示名字
     */
    private String miccustomName;

    /**
     * 1 表示禁麦 2 表示允许 是否禁止麦位
     */
    private int micShowEditState = 1;
    /**
     * 麦位的显示的状态 1表示空麦位  2表示占用 主要表示显示哪种麦上图片
     */
    private int micShowState = 1;


    public int getGiffits() {
        return giffits;
    }

    public int getMicId() {
        return micId;
    }

    public String getMicName() {
        return micName;
    }

    public String getMicPic() {
        return micPic;
    }

    public int getMicShowEditState() {
        return micShowEditState;
    }

    public int getMicShowState() {
        return micShowState;
    }

    public int getMicState() {
        return micState;
    }

    public UserInfo getMicUser() {
        return micUser;
    }

    public String getMiccustomName() {
        return miccustomName;
    }

    public int getProfits() {
        return profits;
    }

    public long getTakeUpTime() {
        return takeUpTime;
    }

    public long getTime() {
        return time;
    }

    /**
     * Returns false while no user is seated, so with micUser null even isOnMic(0) is false;
     * otherwise it compares ids by value, e.g. a seated user with id 1001 makes isOnMic(1001) true
     * and any other id false.
     */
    public boolean isOnMic(int userId) {
        return micUser != null && micUser.getUserId() == userId;

    }

    public void setGiffits(int giffits) {
        this.giffits = giffits;
    }

    public void setMicId(int micId) {
        this.micId = micId;
    }

    public void setMicName(String micName) {
        this.micName = micName;
    }

    public void setMicPic(String micPic) {
        this.micPic = micPic;
    }

    public void setMicShowEditState(int micShowEditState) {
        this.micShowEditState = micShowEditState;
    }

    public void setMicShowState(int micShowState) {
        this.micShowState = micShowState;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    /**
     * Passing null empties the seat as isOnMic sees it, but micShowState is not touched here and
     * has to be set separately for the displayed state to change.
     */
    public void setMicUser(UserInfo micUser) {
        this.micUser = micUser;
    }

    public void setMiccustomName(String miccustomName) {
        this.miccustomName = miccustomName;
    }

    public void setProfits(int profits) {
        this.profits = profits;
    }

    public void setTakeUpTime(long takeUpTime) {
        this.takeUpTime = takeUpTime;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
