/*
 * Plain data holder for a room id, a room state and an on-mic flag.
 */
package com.lorvovex.voicefun.chat.bean;

public class CurrentRoomInfo {
    public int roomId;
    public boolean upMicro;//是否上麦
    public int roomState;
}
