/*
 * Holds an integer max and min for one message type together with a state value. It is a plain
 * holder with constructors and accessors, and nothing checks that min is at most max.
 */
package com.lorvovex.voicefun.common.bean;

/**
 * 各类消息设置的最高最低权重
 */
public class VoiceMessageItemBean {

    private int max;
    private int messageType;
    private int min;
    private int state;

    /**
     * The parameter order is max, messageType, min, state, so min does not come first.
     */
    public VoiceMessageItemBean(int max, int messageType, int min, int state) {
        this.max = max;
        this.messageType = messageType;
        this.min = min;
        this.state = state;
    }

    public VoiceMessageItemBean() {
    }

    public int getMax() {
        return max;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMin() {
        return min;
    }

    public int getState() {
        return state;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setState(int state) {
        this.state = state;
    }
}
