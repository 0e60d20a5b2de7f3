package com.lorvovex.voicefun.main.bean;

/**
 * First-recharge state; its callers read no field.
 */
public class FirstRechargeStateBean {

}
