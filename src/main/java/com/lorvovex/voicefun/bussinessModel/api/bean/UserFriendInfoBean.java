/*
 * Holds one friend relationship record: the friend's id and profile, a friendship score, a state
 * code and a remark name. It also holds two title strings, a record creation time, the time the
 * users became friends, and the id of the user who deleted the friendship. All state is plain
 * fields with getters and setters; no method derives or checks anything.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

public class UserFriendInfoBean {

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 删除好友的用户id
     */
    private int deleteUserId;
    /**
     * 好友度
     */
    private int friendIntegral;

    /**
     * 好友状态
     */
    private int friendState;

    /**
     * 成为好友的时间
     */
    private long friendTime;

    /**
     * friendTitle and toFriendTitle are independent strings. Setting one never changes the other.
     */
    private String friendTitle;

    /**
     * 备注名称
     */
    private String remarks;

    private String toFriendTitle;

    /**
     * 好友用户信息
     */
    private CacheUserSimpleInfo user;

    /**
     * 好友Id
     */
    private int userId;

    /**
     * createTime and friendTime are both longs kept apart. This class never orders, compares or
     * derives one from the other.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * deleteUserId is an int like userId. It reads as 0 until setDeleteUserId is called.
     */
    public int getDeleteUserId() {
        return deleteUserId;
    }

    public int getFriendIntegral() {
        return friendIntegral;
    }

    public int getFriendState() {
        return friendState;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public String getFriendTitle() {
        return friendTitle;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getToFriendTitle() {
        return toFriendTitle;
    }

    /**
     * Returns the stored CacheUserSimpleInfo reference, so changes made through it reach this
     * record's profile.
     */
    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleteUserId(int deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public void setFriendIntegral(int friendIntegral) {
        this.friendIntegral = friendIntegral;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public void setFriendTitle(String friendTitle) {
        this.friendTitle = friendTitle;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setToFriendTitle(String toFriendTitle) {
        this.toFriendTitle = toFriendTitle;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
