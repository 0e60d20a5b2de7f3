/*
 * Read-only pair of unread counts that exposes only getters; both ints stay 0 until set.
 */
package com.lorvovex.voicefun.userCenter.bean;

/**
 * Unread counts of the user's post messages: praises and comments.
 */
public class MsgBean {
    private int praiseNum;
    private int commentNum;

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
