/*
 * Holds one timed rule entry: a rule number, type, sort order, goods id, a time value and a
 * creation time. The public next field links entries into a singly linked chain; nothing in this
 * class builds or walks it, so whoever fills it decides the order, and the chain ends where next
 * is null.
 */
package com.lorvovex.voicefun.lantaren.bean;

public class TimeConfigInfoBean {
    private String ruleNo;
    private int type;
    private int sort;
    private int goodsId;
    private long time;
    public TimeConfigInfoBean next;
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public int getGoodsId() {
        return goodsId;

    }

    public String getRuleNo() {
        return ruleNo;
    }

    public int getSort() {
        return sort;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setRuleNo(String ruleNo) {
        this.ruleNo = ruleNo;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }


}
