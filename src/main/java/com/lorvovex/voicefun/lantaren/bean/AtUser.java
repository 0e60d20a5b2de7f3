/*
 * Records one @-mention in typed text; equals and hashCode both reduce to userId, so mentions of
 * the same user at different positions compare equal.
 */
package com.lorvovex.voicefun.lantaren.bean;

public class AtUser {

    /**
     * userId
     */
    public int userId;
    /**
     * 被@的开始位置
     */
    public int position;
    /**
     * 输入框文字长度
     */
    public int length;

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AtUser && obj.hashCode() == hashCode();
    }

    @Override
    public int hashCode() {
        return userId;
    }
}
