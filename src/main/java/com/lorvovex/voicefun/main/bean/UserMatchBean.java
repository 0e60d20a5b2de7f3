package com.lorvovex.voicefun.main.bean;

/**
 * Match percentage with another user; its callers read no field.
 */
public class UserMatchBean {

}
