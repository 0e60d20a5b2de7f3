/*
 * Pairs the id of a user who sent a refresh message with whether that message is new. The
 * constructor sets both fields, which stay public and mutable.
 */
package com.lorvovex.voicefun.friend.bean;

/**
 * 刷新好友列表等待池
 */

public class FriendRefreshItemWaitBean {
    /**
     * 发送刷新消息的用户id
     */
    public String sendUserId;
    /**
     * 是否为新的消息
     */
    public boolean isNewMessage;

    public FriendRefreshItemWaitBean(String sendUserId, boolean isNewMessage) {
        this.sendUserId = sendUserId;
        this.isNewMessage = isNewMessage;
    }
}
