/*
 * Holds two integers, a stay time and an interval time, with no unit or range check. The
 * constructor takes stayTime first and intervalTime second, while the getters and setters list
 * intervalTime first, so callers must watch the argument order.
 */
package com.lorvovex.voicefun.common.bean;

/**
 * 语音房推荐邀请时间
 */
public class VoiceRecommendInvitationTimeItemBean {
    // 留存时间
    private int stayTime;

    // 间隔时间
    private int intervalTime;

    public VoiceRecommendInvitationTimeItemBean(int stayTime, int intervalTime) {
        this.stayTime = stayTime;
        this.intervalTime = intervalTime;
    }

    public VoiceRecommendInvitationTimeItemBean() {
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }
}
