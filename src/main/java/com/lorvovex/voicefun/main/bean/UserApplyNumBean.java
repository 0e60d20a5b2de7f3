/*
 * Holds two public counters; the applications left are totalNum minus applyNum.
 */
package com.lorvovex.voicefun.main.bean;

/**
 * Counts of CP applications: applyNum made so far, totalNum allowed.
 */
public class UserApplyNumBean {
    public int applyNum;
    public int totalNum;
}
