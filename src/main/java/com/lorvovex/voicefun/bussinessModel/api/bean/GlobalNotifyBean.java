/*
 * Holds the fields of one global notice: sender and receiver profiles as CacheUserSimpleInfo, and
 * goods id, name, picture, type and count. It also carries bag and room ids, a notice type, a
 * creation time and a free-form extend string. There is no logic; each private field has a plain
 * getter and setter.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

public class GlobalNotifyBean {

    /**
     * globalSendType and goodsWorth are public and have no accessors, while every other field is
     * private behind a getter and setter. Code reading this bean must use direct field access for
     * these two.
     */
    public int globalSendType;
    public int goodsWorth;
    /**
     * user and toUser carry whole CacheUserSimpleInfo snapshots rather than ids. setUser and
     * setToUser store the given reference, so later changes to that profile object show through
     * this notice.
     */
    private CacheUserSimpleInfo user;
    private CacheUserSimpleInfo toUser;
    private int goodsType;
    private String goodsName;
    private int num;
    private int bagId;
    private int roomId;
    private int noticeType;
    private long createTime;
    private int goodsId;
    private String goodsPic;
    private String extend;

    public int getBagId() {
        return bagId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExtend() {
        return extend;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getNum() {
        return num;
    }

    public int getRoomId() {
        return roomId;
    }

    public CacheUserSimpleInfo getToUser() {
        return toUser;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public void setBagId(int bagId) {
        this.bagId = bagId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setToUser(CacheUserSimpleInfo toUser) {
        this.toUser = toUser;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }
}
