/*
 * Has the same three public fields as FirstChargeTask, one record per task, and is read directly.
 */
package com.lorvovex.voicefun.main.bean;

/**
 * The user's record of one first-recharge task: recharge amount money and whether it is done.
 */
public class FirstRechargeStateBeanRecord {
    public String taskId;
    public int money;
    public boolean state;
}
