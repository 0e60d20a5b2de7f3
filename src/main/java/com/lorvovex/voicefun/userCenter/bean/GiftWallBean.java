/*
 * Holds one gift-wall entry for a user: goods id, name, picture and type, the count received, the
 * largest single send and its sender, byte flags for first-send and max-send display, a lock level
 * and a time. It implements Serializable with a fixed serialVersionUID, so Java serialization can
 * write instances out and read them back while that id stays the same.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.lorvovex.voicefun.login.bean.UserInfo;

import java.io.Serializable;

public class GiftWallBean implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4986168574912663446L;

    private int goodsId;
    private int goodsNum;
    /**
     * user and maxSendUserInfo are both UserInfo, and when they are set, UserInfo must itself be
     * serializable for Java serialization of this object to succeed.
     */
    private UserInfo user;
    private int maxSendNum;
    private UserInfo maxSendUserInfo;
    private String goodsName;
    private String goodsPic;
    /**
     * Stored as a String here, whereas GiftWallInfo keeps goodsType as an int.
     */
    private String goodsType;
    // 成就屏蔽展示
    private byte firstSendShowType;
    // 第一次收到礼物
    private byte firstSendState;
    // 单次赠送最大数
    private byte maxSendState;
    // 单次赠送最大数展示
    private byte maxSendShowType;

    private int lockLevel ;

    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    /**
     * The byte getters and setters pass values straight through. A byte holds only -128 to 127, so
     * an int from elsewhere must be narrowed with a cast before setFirstSendShowType and the other
     * byte setters accept it.
     */
    public byte getFirstSendShowType() {
        return firstSendShowType;
    }

    public byte getFirstSendState() {
        return firstSendState;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getMaxSendNum() {
        return maxSendNum;
    }

    public UserInfo getMaxSendUserInfo() {
        return maxSendUserInfo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public byte getMaxSendState() {
        return maxSendState;
    }

    public byte getMaxSendShowType() {
        return maxSendShowType;
    }

    public int getLockLevel() {
        return lockLevel;
    }


    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFirstSendShowType(byte firstSendShowType) {
        this.firstSendShowType = firstSendShowType;
    }

    public void setFirstSendState(byte firstSendState) {
        this.firstSendState = firstSendState;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setMaxSendNum(int maxSendNum) {
        this.maxSendNum = maxSendNum;
    }

    public void setMaxSendUserInfo(UserInfo maxSendUserInfo) {
        this.maxSendUserInfo = maxSendUserInfo;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setMaxSendState(byte maxSendState) {
        this.maxSendState = maxSendState;
    }

    public void setMaxSendShowType(byte maxSendShowType) {
        this.maxSendShowType = maxSendShowType;
    }

    public void setLockLevel(int lockLevel) {
        this.lockLevel = lockLevel;
    }
}
