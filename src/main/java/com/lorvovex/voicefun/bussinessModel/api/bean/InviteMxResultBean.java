/*
 * Holds two public int fields: a grabbing type code and a room id.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

public class InviteMxResultBean {
    public int grabbingType;
    public int roomId;
}
