/*
 * Groups the ids and nicknames of a commenting user and a target user with a comment level and a
 * comment id.
 */
package com.lorvovex.voicefun.userCenter.bean;

public class CommentData {
    private String userId;
    private String userNick;
    private String toUserId;
    private String toUserNick;
    /**
     * Plain int with no range check in the constructor or the setter.
     */
    private int commentLevel;
    private String commentId;

    /**
     * This is the only constructor, so Java supplies no no-argument one. Every caller must pass
     * all six values, even if some are null, and setters can change any of them later.
     */
    public CommentData(String userId, String userNick, String toUserId, String toUserNick, int commentLevel, String commentId) {
        this.userId = userId;
        this.userNick = userNick;
        this.toUserId = toUserId;
        this.toUserNick = toUserNick;
        this.commentLevel = commentLevel;
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserNick() {
        return toUserNick;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserNick(String toUserNick) {
        this.toUserNick = toUserNick;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
