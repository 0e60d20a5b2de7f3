package com.lorvovex.voicefun.main.bean;

/**
 * A followed room in the friends' room list; its callers read no field.
 */
public class FollowRoomBean {

}
