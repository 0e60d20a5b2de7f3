/*
 * Holds one integer interval time; the no-arg constructor leaves it at 0, and the code gives it no
 * unit or range.
 */
package com.lorvovex.voicefun.common.bean;

/**
 * 语音房推荐私聊时间
 */
public class VoiceRecommendChatTimeItemBean {

    // 间隔时间
    private int intervalTime;

    public VoiceRecommendChatTimeItemBean(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public VoiceRecommendChatTimeItemBean() {
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }
}
