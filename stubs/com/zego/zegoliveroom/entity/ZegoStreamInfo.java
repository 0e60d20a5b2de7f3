// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.entity.ZegoStreamInfo (not served): a
// stream published in a room.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String streamID;
    public String userID;
    public String userName;
    public String extraInfo;
}
