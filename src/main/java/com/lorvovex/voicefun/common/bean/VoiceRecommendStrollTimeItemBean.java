/*
 * Wraps a single int time, given to the constructor or set later; the no-argument form leaves it
 * at 0.
 */
package com.lorvovex.voicefun.common.bean;

/**
 * 语音房推荐闲逛时间: the delay, in milliseconds, before the room owner gets the stroll line.
 */
public class VoiceRecommendStrollTimeItemBean {
    private int time;

    public VoiceRecommendStrollTimeItemBean(int time) {
        this.time = time;
    }

    public VoiceRecommendStrollTimeItemBean() {
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
