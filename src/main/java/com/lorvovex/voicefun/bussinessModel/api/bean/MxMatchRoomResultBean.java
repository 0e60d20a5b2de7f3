/*
 * Holds a room id, a nickname and an invitation result type as three public fields.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

public class MxMatchRoomResultBean {
    public int roomId;
    public String nickName;

    /**
     * 邀请结果类型
     */
    public int invitationType;
}
