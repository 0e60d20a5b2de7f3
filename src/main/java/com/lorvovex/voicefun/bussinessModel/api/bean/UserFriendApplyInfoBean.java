/*
 * Holds one friend application: the user id, a friend state code, a creation time and the user's
 * CacheUserSimpleInfo profile.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

public class UserFriendApplyInfoBean {
    /**
     * All four fields are public and also have getters and setters. Both paths touch the same
     * field, so either may be used.
     */
    public long createTime;
    /**
     * 好友状态
     */
    public int friendState;
    public CacheUserSimpleInfo user;
    public int userId;

    public long getCreateTime() {
        return createTime;
    }

    public int getFriendState() {
        return friendState;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
