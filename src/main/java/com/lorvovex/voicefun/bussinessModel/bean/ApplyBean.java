/*
 * Holds one application record: the applying user's id, the applied-to user's id and applyTime as
 * a long, exposed through plain getters and setters with no checks.
 */
package com.lorvovex.voicefun.bussinessModel.bean;

public class ApplyBean {

    private int appliedUserId;
    private long applyTime;
    private int applyUserId;

    public int getAppliedUserId() {
        return appliedUserId;
    }

    public void setAppliedUserId(int appliedUserId) {
        this.appliedUserId = appliedUserId;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }
}
