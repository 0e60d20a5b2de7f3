/*
 * Holds a list of friend application entries and a timestamp, exposed through plain getters and
 * setters. Neither is checked, so the list may be null and the time zero.
 */
package com.lorvovex.voicefun.friend.bean;

import com.lorvovex.voicefun.friend.bean.resp.FriendInfoBean;

import java.util.List;

public class ApplyListBean {
    /**
     * 好友申请列表
     */
    private List<FriendInfoBean> friendList;
    /**
     * 时间戳
     */
    private long                 time;

    public List<FriendInfoBean> getFriendList() {
        return friendList;
    }

    public long getTime() {
        return time;
    }

    public void setFriendList(List<FriendInfoBean> friendList) {
        this.friendList = friendList;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
