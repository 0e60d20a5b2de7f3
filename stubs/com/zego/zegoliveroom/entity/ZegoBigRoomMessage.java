// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.entity.ZegoBigRoomMessage (not served):
// a big-room message (type only; this stand-in carries no room messages).
package com.zego.zegoliveroom.entity;

public class ZegoBigRoomMessage {
}
