/*
 * Holds one first-recharge task in public fields, with no accessors.
 */
package com.lorvovex.voicefun.main.bean;

/**
 * A first-recharge task: recharge amount money, done state.
 */
public class FirstChargeTask {
    public String taskId;
    public int money;
    public boolean state;
}
