/*
 * Holds one task reward as three public ints: goods type, goods id and amount.
 */
package com.lorvovex.voicefun.main.bean;

/**
 * A goods reward of a task.
 */
public class TaskRewardGoodsBean {
    public int goodsType;
    public int goodsId;
    public int goodsNum;
}
