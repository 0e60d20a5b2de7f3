// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.entity.ZegoRoomMessage (not served): a
// room message (type only; this stand-in carries no room messages).
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
}
