/*
 * List entry typed TYPE_APPLY rather than TYPE_MESSAGE, carrying the newCpNums count it was
 * constructed with.
 */
package com.lorvovex.voicefun.chat.bean;

public class MessageListApplyBean extends MessageListBean {
    public int newCpNums;

    public MessageListApplyBean(int newCpNums) {
        this.messageType = TYPE_APPLY;
        this.newCpNums = newCpNums;
    }
}
