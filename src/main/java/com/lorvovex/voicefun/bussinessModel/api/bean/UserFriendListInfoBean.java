/*
 * Holds a list of friend entries of a caller-chosen type T and a long time value. The list is
 * stored and returned by reference, and the public fields and accessors touch the same data.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import java.util.List;

public class UserFriendListInfoBean<T> {
    public long time;
    public List<T> friendList;

    public List<T> getFriendList() {
        return friendList;
    }

    public long getTime() {
        return time;
    }

    public void setFriendList(List<T> friendList) {
        this.friendList = friendList;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
