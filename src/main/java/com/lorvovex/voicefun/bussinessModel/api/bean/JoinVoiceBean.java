/*
 * Holds a voice-join response: whether the zego service is switched on, its token string, a long
 * time value, a first-tips flag and an organType code.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

public class JoinVoiceBean {
    /** 是否启用zego服务 */
    private boolean zegoSwitch;
    /** zego token */
    private String zegoToken;
    private long time;
    /** 是否首次提示 */
    private boolean firstTips;

    public int getOrganType() {
        return organType;
    }

    public long getTime() {
        return time;
    }

    private int organType;

    public String getZegoToken() {
        return zegoToken;
    }

    /**
     * firstTips has a getter but no setter in this class. Through this class's own methods it
     * stays at the Java default of false.
     */
    public boolean isFirstTips() {
        return firstTips;
    }

    public boolean isZegoSwitch() {
        return zegoSwitch;
    }

    public void setOrganType(int organType) {
        this.organType = organType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setZegoSwitch(boolean zegoSwitch) {
        this.zegoSwitch = zegoSwitch;
    }

    public void setZegoToken(String zegoToken) {
        this.zegoToken = zegoToken;
    }
}
