/*
 * Holds a safety-tip message text and its byte warning type as two public fields.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

public class ChatSafeTipMessageBean {
    public String warningMessage;
    public byte warningType;
}
