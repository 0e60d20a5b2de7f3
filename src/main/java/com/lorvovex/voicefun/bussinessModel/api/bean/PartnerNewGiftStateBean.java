/*
 * Holds two long times, a user id and a byte state code as public fields.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

public class PartnerNewGiftStateBean {

    public long createTime;
    public long receiveTime;
    public int userId;
    public byte state;
}
