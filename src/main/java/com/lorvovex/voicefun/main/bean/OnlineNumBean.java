package com.lorvovex.voicefun.main.bean;

/**
 * Online count of friends' rooms; its callers read no field.
 */
public class OnlineNumBean {

}
