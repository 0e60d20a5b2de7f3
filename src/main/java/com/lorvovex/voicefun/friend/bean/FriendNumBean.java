/*
 * Public int counters describing a user's friend relationships, read and written directly without
 * accessors. Unset fields default to zero.
 */
package com.lorvovex.voicefun.friend.bean;

public class FriendNumBean {

    /**
     * 用户ID
     */

    public int userId;

    /**
     * 密友数量
     */
    public int num;

    /**
     * 被删除后，再次删除的次数
     */

    public int deleteNum;

    /**
     * 申请朋友数量
     */
    public int applyNum;
    public int likeNum;

    /**
     * 我删除了多少个朋友
     */
    public int friendDeleteNum;

}
