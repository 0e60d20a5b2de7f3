/*
 * Records one gift event: which gift and how many, a timestamp, and two users, each described by
 * id, nickname, head picture and a surfing value. All fields are read and written only through
 * plain accessors, with no checks or conversions.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

public class GiftRecordRespBean {
    private int giftId;
    private int giftNum;
    /**
     * userId, nickName, surfing and headPic describe the first user; the to-prefixed fields
     * further down hold the same four values for the second user.
     */
    private int userId;
    private String nickName;
    private int surfing;
    private String headPic;
    private String toNickName;
    private String toHeadPic;
    /**
     * time is stored as a raw long; nothing here converts it or checks its range.
     */
    private long time;
    private int toSurfing;
    private int toUserId;

    public int getGiftId() {
        return giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSurfing() {
        return surfing;
    }

    public long getTime() {
        return time;
    }

    public String getToHeadPic() {
        return toHeadPic;
    }

    public String getToNickName() {
        return toNickName;
    }

    public int getToSurfing() {
        return toSurfing;
    }

    public int getToUserId() {
        return toUserId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The setters store values exactly as given, so null strings and zero or negative ids and
     * counts pass through unchanged.
     */
    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToHeadPic(String toHeadPic) {
        this.toHeadPic = toHeadPic;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setToSurfing(int toSurfing) {
        this.toSurfing = toSurfing;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
